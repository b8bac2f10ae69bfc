/*
 * Holds one shared set of CamPay credentials and a target environment, and turns them into what
 * HTTP callers send: the base URL, JSON request bodies and the authorization header. init must run
 * before getInstance, which otherwise returns null. A later init call overwrites the settings of
 * the existing instance instead of creating a new one. The token request body carries the stored
 * username and password. The collection and web-link bodies are built from per-call arguments plus
 * a new random external reference.
 */
package com.driver.tripmastercameroon.modules.paymentModule.camPayModule;

import com.driver.tripmastercameroon.modules.paymentModule.camPayModule.models.Token;
import com.driver.tripmastercameroon.modules.paymentModule.camPayModule.models.requests.CollectionRequest;
import com.driver.tripmastercameroon.modules.paymentModule.camPayModule.models.requests.TokenRequest;
import com.driver.tripmastercameroon.modules.paymentModule.camPayModule.models.requests.WebLinkRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CamPay {
    /**
     * Prefix for the Authorization header value; the trailing space separates it from the token.
     */
    private static final String HEADER_INI = "Token ";

    /**
     * Null until init first runs; there is no reset, so after that it always refers to the same
     * object.
     */
    private static CamPay camPayInstance;
    private String username;
    private String password;
    private Environment environment;

    private CamPay(String username, String password, Environment environment) {
        this.username = username;
        this.password = password;
        this.environment = environment;
    }

    private void updateConfigs(String username, String password, Environment environment) {
        this.username = username;
        this.password = password;
        this.environment = environment;
    }

    /**
     * On later calls, references that callers already hold see the new credentials and
     * environment, since the same object is updated.
     */
    public static CamPay init(String username, String password, Environment environment) {
        if (camPayInstance == null) {
            camPayInstance = new CamPay(username, password, environment);
        } else {
            camPayInstance.updateConfigs(username, password, environment);
        }
        return camPayInstance;
    }

    public static CamPay getInstance() {
        return camPayInstance;
    }

    /**
     * Only PROD selects the live host; DEV, the other constant, maps to the demo host.
     */
    public String getBaseUrl() {
        return this.environment == Environment.PROD ?
                "https://www.campay.net/" :
                "https://demo.campay.net/";
    }

    public String getTokenRequestJson() {
        return TokenRequest.TokenRequestBuilder
                .aTokenRequest()
                .withPassword(this.password)
                .withUsername(this.username)
                .buildJson();
    }

    /**
     * Each call makes a fresh random UUID as the external reference, so two calls with identical
     * arguments still produce different JSON bodies.
     */
    public String getCollectRequestJson(String amount, String currency, String from, String description) {
        return CollectionRequest.CollectionRequestBuilder.aCollectionRequest()
                .withAmount(amount)
                .withFrom(from)
                .withDescription(description)
                .withExternalReference(UUID.randomUUID().toString())
                .withCurrency(currency)
                .buildJson();
    }

    /**
     * Builds through WebLinkRequest's own builder; like the collection body, it gets a new random
     * UUID external reference on every call.
     */
    public String getWebLinkRequestJson(String amount, String currency, String firstName, String lastName, String email, String redirectUrl, String failureRedirectUrl, String description) {
        return WebLinkRequest.CollectionRequestBuilder.aCollectionRequest()
                .withAmount(amount)
                .withDescription(description)
                .withExternalReference(UUID.randomUUID().toString())
                .withCurrency(currency)
                .setFirst_name(firstName)
                .setLast_name(lastName)
                .setEmail(email)
                .setRedirect_url(redirectUrl)
                .setFailure_redirect_url(failureRedirectUrl)
                .buildJson();
    }

    /**
     * Builds a new single-entry map on each call; for example, a token string "abc" gives
     * Authorization = "Token abc".
     */
    public Map<String, String> getHeader(Token token) {
        Map<String, String> map = new HashMap<>();
        map.put("Authorization", HEADER_INI + token.getToken());
        return map;
    }

    public enum Environment {
        DEV,
        PROD
    }
}
