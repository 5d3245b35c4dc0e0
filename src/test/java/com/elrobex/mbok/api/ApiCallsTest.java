/*
 * Robolectric tests of the ServiceGenerator and ServiceOperator calls. Each test runs after a
 * saved login against a fresh local server, because the calls read the stored operator. The tests
 * check decoded response bodies, the base URL built from the operator's apiurl, and the callback
 * of the operator lookup.
 */
package com.elrobex.mbok.api;

import com.elrobex.mbok.db.DbFlowHelper;
import com.elrobex.mbok.db.model.Configuration;
import com.elrobex.mbok.db.model.Operator;
import com.elrobex.mbok.db.model.customer.CustomerContainer;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.elrobex.mbok.AppDriver.copyData;
import static com.elrobex.mbok.AppDriver.logIn;
import static com.elrobex.mbok.AppDriver.startApi;
import static com.elrobex.mbok.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ApiCallsTest {
    private HttpServer api;

    @Before
    public void logInAgainstTheApiStandIn() throws Exception {
        api = startApi(copyData());
        logIn(true);
    }

    @After
    public void stopApiStandIn() {
        api.stop(0);
    }

    @Test
    public void configurationAndCustomersComeFromTheServer() throws Exception {
        // execute runs the request synchronously on the test thread, so no waiting is needed.
        Configuration configuration = ServiceGenerator.getConfiguration().execute().body();
        String json = new Gson().toJson(configuration);
        // Compares the start of the Gson output, which also fixes the field order, so renaming or
        // reordering a Configuration field breaks this check. The JSON itself is the failure
        // message, so a failure shows what arrived.
        assertTrue(json, json.startsWith("{\"lastname\":\"Nowak\",\"address\":\"12 Harbour Road\",\"iconBase64\":\"iVBOR"));
        CustomerContainer customers = ServiceGenerator.getCus().execute().body();
        assertEquals(2, customers.getHead().size());
        assertEquals("Zielinska", customers.getHead().get(1).getLastname());
    }

    @Test
    public void secureApiUrlKeepsItsScheme() {
        Operator operator = DbFlowHelper.getFirst(Operator.class);
        operator.setApiurl("https://api.example");
        // The operator is saved back before the call is built; the test depends on the base URL
        // being read from the database at that point.
        DbFlowHelper.insertOrUpdateBaseModel(operator);
        // Resolving the root path drops the request path and leaves only the scheme and host to
        // compare; an https URL must stay https.
        assertEquals("https://api.example/", ServiceGenerator.getCus().request().url().resolve("/").toString());
    }

    @Test
    public void getOperatorCallsBackOnceForKnownAndUnknownCodes() {
        List<Object[]> calls = new ArrayList<>();
        // getOperator returns true once the request is sent, but the answer arrives later through
        // the callback, so the test waits for the list to grow.
        assertTrue(ServiceOperator.getOperator("optima", (operator, success) -> calls.add(new Object[]{operator, success})));
        waitFor(() -> calls.size() == 1);
        assertEquals("optima", ((Operator) calls.get(0)[0]).getCode());
        assertEquals(true, calls.get(0)[1]);

        assertTrue(ServiceOperator.getOperator("nobody", (operator, success) -> calls.add(new Object[]{operator, success})));
        waitFor(() -> calls.size() == 2);
        // An unknown code still calls back exactly once, with a null operator and false, instead
        // of never calling back.
        assertNull(calls.get(1)[0]);
        assertEquals(false, calls.get(1)[1]);
    }
}
