package vn.elvivik.module.app.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson fills this from the JSON envelope. A Java class, because the screens read its list both as
 * data and as getData(), and hold it both as ArrayList<LBDestinationsResponse?> and as
 * ArrayList<LBDestinationsResponse>; data is null when the JSON lacks "data".
 */
public class LBDestinationsListResponse {
    /**
     * 0 when the JSON lacks "code", the same as a sent 0.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private ArrayList<LBDestinationsResponse> data;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }

    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }

    /**
     * Returns the held list itself, so a caller's changes show in this response.
     */
    public ArrayList<LBDestinationsResponse> getData() { return data; }
    public void setData(ArrayList<LBDestinationsResponse> data) { this.data = data; }
}
