package com.dradetia.network;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

class HTTPRequestHelper$2 extends Authenticator {
    final HTTPRequestHelper this$0;
    private final String pass;
    private final String user;

    HTTPRequestHelper$2(HTTPRequestHelper helper, String user, String pass) {
        this.this$0 = helper;
        this.user = user;
        this.pass = pass;
    }

    /**
     * Answers every credential request with the captured user and pass; a null pass throws here.
     */
    @Override
    protected PasswordAuthentication getPasswordAuthentication() {
        return new PasswordAuthentication(this.user, this.pass.toCharArray());
    }
}
