/*
 * Checks the hostname verifier from EcApiServiceModule: it accepts the API host "localhost" and
 * rejects "local", a name that is only a prefix of it. The SSL session is passed as null, so the
 * decision is made from the name alone.
 */
package com.welreto.conferenceapp.module;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import javax.net.ssl.HostnameVerifier;

@RunWith(RobolectricTestRunner.class)
public class EcApiServiceModuleTest {

    @Test
    public void onlyTheHostOfTheApiAddressPassesTheHostNameCheck() {
        HostnameVerifier verifier = new EcApiServiceModule().providesHostnameVerifier(RuntimeEnvironment.getApplication());
        assertTrue(verifier.verify("localhost", null));
        assertFalse(verifier.verify("local", null)); // a part of the address
    }
}
