/*
 * Single callback through which a finished ad request hands back its outcome.
 */
package com.talrinex.zplayad.common.request;

/**
 * The answer to an ad request: the ad document, or null and the reason when the request failed.
 */
public interface RequestResultListener {
    void onRequestResult(String html_doc, String reason);
}
