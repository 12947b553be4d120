/*
 * Shows a three-page intro carousel and starts the user's sign-in. onCreate builds the pager. When
 * TokenManager already reports the user as authorized, it starts services, opens MainActivity2 and
 * finishes. Otherwise the button either opens LoginActivity2 or launches an OAuth2
 * authorization-code request with a PKCE challenge in a Custom Tab. The redirect comes back
 * through onNewIntent, where handleCallback takes the code and getToken exchanges it on a
 * background thread, stores the tokens and forwards the ID token payload to MainActivity2.
 * initializeServices loads remote config into MegaGOSettingsSingleton and saves device info.
 */
package cl.norveno.megago

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Button

import androidx.browser.customtabs.CustomTabsIntent
import androidx.viewpager.widget.ViewPager

import cl.norveno.megago.adapter.IntroViewPagerAdapter
import cl.norveno.megago.conf.MegaGOSettingsSingleton
import cl.norveno.megago.datasource.remote.firebase.FirestoreAdapter
import cl.norveno.megago.datasource.remote.pref.MegaGOPreferences
import cl.norveno.megago.helpers.DeviceInfoHelper
import cl.norveno.megago.model.Intro
import cl.norveno.megago.oauth2.Config
import cl.norveno.megago.oauth2.JWTUtil
import cl.norveno.megago.oauth2.PKCEUtil
import cl.norveno.megago.oauth2.TokenManager
import cl.norveno.megago.oauth2.TokenResponse
import cl.norveno.megago.ui.login.LoginActivity2

import com.google.android.material.tabs.TabLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson

import java.net.URLEncoder
import java.util.concurrent.TimeUnit

import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

class OnboardingActivity2 : MegaGOMobileActivity() {
    /**
     * Log tag shared by every Log call in this activity.
     */
    private val TAG = "OnboardingActivity2"


    //constant to track image being shown
    var position = 0

    /**
     * Defaults to false, so the button takes the browser sign-in path unless this flag is set
     * before the click.
     */
    var isOwonLogin: Boolean = false

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var introViewPagerAdapter: IntroViewPagerAdapter

    lateinit var tabLayout: TabLayout

    override fun onCreate(savedInstanceState: Bundle?) {

        //initialize
        super.onCreate(savedInstanceState)

        // The layout must be set before any findViewById call below, or those lookups fail.
        setContentView(R.layout.activity_onboarding2)


        // The button has three outcomes: the in-app login screen, MainActivity2 for an authorized
        // user, or the browser authorization page.
        this.findViewById<Button>(R.id.button).setOnClickListener {
            if(isOwonLogin){

                startActivity(Intent(it.context, LoginActivity2::class.java))
                // Finishing keeps onboarding off the back stack, so Back from the next screen does
                // not return here.
                finish()
            }else{

                try {
                    if (TokenManager.isAutorized(it.context)) {
                        startActivity(Intent(it.context, MainActivity2::class.java))
                        finish()
                    } else {
                        // Each key and value is URL-encoded before joining with "&". For example,
                        // scope "email openid profile" becomes "email+openid+profile" and the
                        // redirect_uri becomes "oauth%3A%2F%2Fandroid-pkce.sso.example".
                        val loginQueryParameters = mapOf(
                            "client_id" to "YOUR_CLIENT_ID",
                            "redirect_uri" to "oauth://android-pkce.sso.example",
                            "response_type" to "code",
                            "scope" to "email openid profile",
                            "code_challenge" to PKCEUtil.codeChallenge,
                            "code_challenge_method" to "S256"
                        ).map {
                            "${it.key.encodeUtf8()}=${it.value.encodeUtf8()}"
                        }.joinToString("&")
                        val customTabsIntent = CustomTabsIntent.Builder().build()
                        // The activity is not finished here, and the authorization result is
                        // handled later in onNewIntent.
                        customTabsIntent.launchUrl(
                            this,
                            Uri.parse(
                                "https://sso.example/auth/realms/app/protocol/openid-connect/auth?$loginQueryParameters"
                            )
                        )
                    }

                }catch (ex : Exception){
                    // Failures in the token check or the launch are only logged, and the user
                    // stays on this screen.
                    logCustomCrashlitcs(ex.message)
                }

            }

        }


        // List order is page order; the three entries become tabs 0, 1 and 2.
        val mList = mutableListOf<Intro>()


        mList.add(Intro("","Todo el contenido de Nova \ndonde quieras y cuando quieras",R.drawable.ic_logomegago,"https://images.example/ott/placeholders-imgs/onboarding-app-1.jpg"))
        mList.add(Intro("","Series originales y estrenos exclusivos",R.drawable.ic_logomegago,"https://images.example/ott/placeholders-imgs/onboarding-app-2.jpg"))
        mList.add(Intro("","Accede a preestrenos antes que en TV abierta\n\n¡Prueba gratis durante 7 dias!",R.drawable.ic_logomegago,"https://images.example/ott/placeholders-imgs/onboarding-app-3.jpg"))


        val pager = findViewById<ViewPager>(R.id.screenPager)

        //setup the viewpager
        tabLayout = findViewById(R.id.tabIndicator)

        // setup viewpager
        introViewPagerAdapter = IntroViewPagerAdapter(this, mList)
        pager.adapter = introViewPagerAdapter

        // Creates one tab per adapter page and keeps tab and pager selection in sync both ways.
        tabLayout.setupWithViewPager(pager)

        position = pager.currentItem

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                position = tab.position
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
            override fun onTabUnselected(tab: TabLayout.Tab) {}
        })


        // The pager is built even for authorized users, but they are forwarded straight to
        // MainActivity2 and this screen is finished.
        if (TokenManager.isAutorized(this)) {

            initializeServices()

            startActivity(Intent(this, MainActivity2::class.java))
            finish()

        }

    }

    /**
     * URLEncoder uses form encoding, so spaces become "+" and reserved characters such as ":" and
     * "/" become percent escapes.
     */
    private fun String.encodeUtf8() = URLEncoder.encode(this, "UTF-8")

    /**
     * Runs on startup for authorized users and after a successful token exchange. Each of the
     * three blocks has its own try, so a failure in one does not skip the others.
     */
    private fun initializeServices(){
        try {
            // Get Remote Config instance.
            mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

            // A 3600-second minimum interval means that, within an hour of the last fetch,
            // fetchAndActivate serves cached values instead of contacting the server.
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build()
            mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)

        }catch (e : java.lang.Exception){
            e.printStackTrace()
            // The error map is created only in this catch and is reused by the later handlers.
            eventErrorMap = HashMap()
            logCustomCrashlitcs("Error en remote confige",eventErrorMap,e)
        }


        try {

            Log.d(TAG,"DeviceInfo: " + DeviceInfoHelper.getDeviceInfo(applicationContext))
            // Device info is stored under the device id, so repeated calls for the same device
            // write to the same key.
            FirestoreAdapter.getInstance().saveDeviceInfo(applicationContext,DeviceInfoHelper.getDeviceId(), DeviceInfoHelper.getDeviceInfoMap(applicationContext))

        }catch (e : java.lang.Exception){
            e.printStackTrace()
            logCustomCrashlitcs("Error en DeviceInfo",eventErrorMap,e)
        }


        try{
            // Asynchronous; the listener is scoped to this activity, and the Task API removes
            // activity-scoped listeners when the activity stops.
            mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(this){ task ->
                    try {
                        if (task.isSuccessful) {

                            // True when newly fetched values were activated, and false when the
                            // active values were already current.
                            val updated = task.result
                            Log.d(TAG, "Config params updated: $updated")

                            // Settings are copied only on success; after a failed fetch the
                            // singleton keeps whatever values it already had. Absent keys read as
                            // false or 0.
                            MegaGOSettingsSingleton.getInstance().PLANS_SHOW_FIRST_VISIT = mFirebaseRemoteConfig.getBoolean("PLANS_SHOW_FIRST_VISIT")
                            MegaGOSettingsSingleton.getInstance().USE_IMAGE_CDN = mFirebaseRemoteConfig.getBoolean("USE_IMAGE_CDN")

                            MegaGOSettingsSingleton.getInstance().API_CONNECTION_TIMEOUT_MILLIS = mFirebaseRemoteConfig.getLong("API_CONNECTION_TIMEOUT_MILLIS")
                            MegaGOSettingsSingleton.getInstance().API_READ_TIMEOUT_MILLIS = mFirebaseRemoteConfig.getLong("API_READ_TIMEOUT_MILLIS")
                            MegaGOSettingsSingleton.getInstance().API_WRITE_TIMEOUT_MILLIS = mFirebaseRemoteConfig.getLong("API_WRITE_TIMEOUT_MILLIS")
                            MegaGOSettingsSingleton.getInstance().PLAYER_CONNECTION_TIMEOUT_MILLIS = mFirebaseRemoteConfig.getLong("PLAYER_CONNECTION_TIMEOUT_MILLIS")
                            MegaGOSettingsSingleton.getInstance().PLAYER_READ_TIMEOUT_MILLIS = mFirebaseRemoteConfig.getLong("PLAYER_READ_TIMEOUT_MILLIS")
                            MegaGOSettingsSingleton.getInstance().PLAYER_TIMEOUT_ANDROID_MILLIS = mFirebaseRemoteConfig.getLong("PLAYER_TIMEOUT_ANDROID_MILLIS")
                            MegaGOSettingsSingleton.getInstance().ANDROID_SHOW_ALERT_ON_ERROR = mFirebaseRemoteConfig.getBoolean("ANDROID_SHOW_ALERT_ON_ERROR")
                            MegaGOSettingsSingleton.getInstance().ANDROID_ENABLE_PLAN_YEARLY = mFirebaseRemoteConfig.getBoolean("ANDROID_ENABLE_PLAN_YEARLY")

                            Log.d(TAG,"Config fetch " +MegaGOSettingsSingleton.getInstance().toString())

                        } else {
                            Log.d(TAG,"Config fetch faile")

                        }

                    }catch (e : java.lang.Exception){
                        e.printStackTrace()
                        logCustomCrashlitcs("Error en Fetch Remote Config",eventErrorMap,e)
                    }
                }
        }catch (e : java.lang.Exception){
            e.printStackTrace()
            logCustomCrashlitcs("initializeServices",eventErrorMap,e)
        }


    }



    /**
     * A null uri, or one with no or an empty "code" parameter, does nothing.
     */
    private fun handleCallback(uri: Uri?) {

        val code: String? = uri?.getQueryParameter("code")

        if (!code.isNullOrEmpty()) {
            getToken(code)
        }
    }

    private fun getToken(code: String) {
        // Timeouts come from Config in milliseconds, not from the remote-config values loaded into
        // MegaGOSettingsSingleton.
        val client = OkHttpClient().newBuilder()
            .readTimeout(Config.READ_TIMEOUT_MILLISECONDS, TimeUnit.MILLISECONDS)
            .writeTimeout(Config.WRITE_TIMEOUT_MILLISECONDS, TimeUnit.MILLISECONDS)
            .connectTimeout(Config.CONNECTION_TIMEOUT_MILLISECONDS, TimeUnit.MILLISECONDS)
            .build()

        // Under PKCE, the code_verifier must be the one the earlier code_challenge was derived
        // from, and redirect_uri must equal the value sent in the authorization request.
        val form: RequestBody = FormBody.Builder()
            .add("client_id", "YOUR_CLIENT_ID")
            .add("redirect_uri", "oauth://android-pkce.sso.example")
            .add("grant_type", "authorization_code")
            .add("code_verifier", PKCEUtil.codeVerifier)
            .add("code", code).build()

        val request: Request = Request.Builder()
            .url("https://sso.example/auth/realms/app/protocol/openid-connect/token")
            .post(form)
            .addHeader(
                "Content-Type",
                "application/x-www-form-urlencoded"
            )
            .build()

        // The token request runs off the main thread
        Thread {
            try {
                // execute() blocks until the server answers, which is why the exchange runs on its
                // own thread.
                client.newCall(request).execute().let {
                    if (it.isSuccessful && it.body != null) {
                        // The response body can be read only once, so string() is called a single
                        // time here.
                        val tokenResponse =
                            Gson().fromJson<TokenResponse>(
                                it.body?.string(),
                                TokenResponse::class.java
                            )
                        MegaGOPreferences.getInstance(applicationContext).storeTokenResponse(
                            tokenResponse
                        )
                        // A JWT is header.payload.signature, so a well-formed ID token splits into
                        // 3 parts with the payload at index 1.
                        val jwtPayload = tokenResponse.idToken?.split(".")?.toTypedArray()

                        val intent = Intent(this, MainActivity2::class.java)
                        if (jwtPayload?.size == 3) {
                            // The middle segment goes through JWTUtil.getJsonFromSegment, and its
                            // result is passed under the payload string key.
                            val json = JWTUtil.getJsonFromSegment(jwtPayload[1])
                            intent.putExtra(
                                getString(R.string.payload),
                                json
                            )

                            initializeServices()

                            startActivity(intent)
                            finish()

                        } else {
                            // When the ID token does not split into 3 parts, this intent gets
                            // "Invalid Payload" and is not started, so the user stays here.
                            intent.putExtra(
                                getString(R.string.payload),
                                "Invalid Payload"
                            )
                        }
                    }
                }

            } catch (e: Exception) {
                // Network, HTTP and parsing errors are only logged; tokens are stored only when
                // the response succeeds with a body.
                logCustomCrashlitcs(e)
            }
        }.start()

    }

    /**
     * The sign-in redirect arrives here; its data URI carries the authorization code.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            handleCallback(intent.data)
        }
    }

    private fun isCustomTabsSupported(): Boolean {
        // Returns true when at least one installed service answers the Custom Tabs service action.
        val serviceIntent = Intent("android.support.customtabs.action.CustomTabsService")
        val resolveInfo = packageManager.queryIntentServices(serviceIntent, 0)
        return resolveInfo.isNotEmpty()
    }

}
