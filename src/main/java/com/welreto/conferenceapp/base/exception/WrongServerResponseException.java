/*
 * HTTP exception for an unexpected status code; it keeps the code for callers. For example, 503
 * gives the message "Server sent unexpected code status: 503".
 */
package com.welreto.conferenceapp.base.exception;

import org.apache.http.HttpException;

public class WrongServerResponseException extends HttpException {

    private final int recievedStatusCode;

    public WrongServerResponseException(int receivedStatusCode) {
        super(String.format("Server sent unexpected code status: %d", receivedStatusCode));
        this.recievedStatusCode = receivedStatusCode;
    }

    public int getRecievedStatusCode() {
        return recievedStatusCode;
    }
}
