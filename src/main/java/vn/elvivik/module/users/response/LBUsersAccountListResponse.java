package vn.elvivik.module.users.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson fills this from the JSON envelope. A Java class, because the screens hold its data both as
 * ArrayList<LBUsersAccountResponse?> and as ArrayList<LBUsersAccountResponse>; data is null when
 * the "data" key is absent.
 */
public class LBUsersAccountListResponse {
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    /**
     * data stays null, not empty, when the reply has no "data" key or sends a JSON null, so read
     * it with a null check.
     */
    @SerializedName("data")
    private ArrayList<LBUsersAccountResponse> data;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }

    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }

    public ArrayList<LBUsersAccountResponse> getData() { return data; }
    public void setData(ArrayList<LBUsersAccountResponse> data) { this.data = data; }
}
