/*
 * Checks two server-backed calls. The media service must issue a non-empty player token for a VOD
 * id when called with a fresh bearer token. MTLBXApiAdapter.hasAccessTo must list a customer's
 * products, which stays empty until Billing.grantAccess grants one.
 */
package cl.norveno.megago.datasource.remote.mtlbx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cl.norveno.megago.datasource.remote.StandIn;
import cl.norveno.megago.datasource.remote.mds.MDSApiAdapter;
import cl.norveno.megago.model.mds.MDSToken;
import cl.norveno.megago.model.ott.MediaContent;
import retrofit2.Response;
import standin.Billing;

@RunWith(RobolectricTestRunner.class)
public class PlayerAccessTest extends StandIn {

    private List<String> access(String customerId) throws InterruptedException {
        Answer<List<String>> products = new Answer<>(context);
        MTLBXApiAdapter.hasAccessTo(context, customerId, products);
        return await(products).result;
    }

    @Test
    public void aPlayerTokenForTheMediaAndAccessOnlyWhenGranted() throws Exception {
        signIn("ana");
        // execute() runs the Retrofit call synchronously, so no looper wait is needed, unlike the
        // adapter calls.
        Response<MDSToken> playerToken = MDSApiAdapter.getApiService(context)
                .getPlayerToken2("Bearer " + accessToken(), MediaContent.MediaType.VOD.getValue(), "654ad6a6f090374c2a9e8af1").execute();
        assertEquals(200, playerToken.code());
        assertFalse(playerToken.body().getAccess_token().isEmpty());

        // A customer without access gets an empty list, not null.
        assertTrue(access("cus_7Q2mX9").isEmpty());
        Billing.grantAccess("cus_7Q2mX9");
        assertEquals("megago-plus", access("cus_7Q2mX9").get(0));
    }
}
