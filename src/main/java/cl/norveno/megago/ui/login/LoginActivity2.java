package cl.norveno.megago.ui.login;

import cl.norveno.megago.MegaGOMobileActivity;

/**
 * The app's own login screen, opened by onboarding only when isOwonLogin is set (it never is):
 * sign-in goes through the SSO in a custom tab.
 */
public class LoginActivity2 extends MegaGOMobileActivity {
}
