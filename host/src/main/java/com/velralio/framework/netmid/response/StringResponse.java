/*
 * Keeps a reply as plain text: setContent stores it, and getContent returns it unchanged.
 */
package com.velralio.framework.netmid.response;

/**
 * The reply as plain text.
 */
public class StringResponse implements IResponse<String> {

    private static final long serialVersionUID = 1L;

    private String content;

    public String getContent() {
        return content;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        // Gives the raw text, or null before setContent is called.
        return content;
    }
}
