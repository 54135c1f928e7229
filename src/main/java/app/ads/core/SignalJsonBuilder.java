/*
 * Future step that wraps the stored ad data in a completed JSON envelope made of request, response
 * and flags objects.
 */
package app.ads.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignalJsonBuilder implements FutureTransform {
    public final RenderedAdData signalData;

    @Override
    public final PendingResult apply(Object data_) throws JSONException {
        Object object = data_;
        RenderedAdData data = this.signalData;
        String input = (String) object;
        String body = data.responseBody;
        String signals = data.signalsJson;
        // The result has the shape {request:{base_url, signals}, response:{headers:{}, body},
        // flags:{}}, with signals parsed from signalsJson and body copied in as a string.
        JSONObject root = new JSONObject();
        JSONObject requestJson = new JSONObject();
        JSONObject responseJson = new JSONObject();
        responseJson.put("headers", new JSONObject());
        responseJson.put("body", body);
        requestJson.put("base_url", "");
        // Parsing throws JSONException if signalsJson is not a JSON object, so the step fails
        // instead of returning an envelope.
        requestJson.put("signals", new JSONObject(signals));
        root.put("request", requestJson);
        root.put("response", responseJson);
        root.put("flags", new JSONObject());
        return Checks.completed(root);
    }

    public SignalJsonBuilder(RtbSignalLoader factory, RenderedAdData signalGenerationInfo) {
        this.signalData = signalGenerationInfo;
    }
}
