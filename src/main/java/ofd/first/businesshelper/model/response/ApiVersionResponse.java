/*
 * Holds a single version string; unknown JSON properties are ignored when Jackson deserializes it.
 */
package ofd.first.businesshelper.model.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ApiVersionResponse {
    public String apiVersion;

    public String getApiVersion() {
        return apiVersion;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }
}
