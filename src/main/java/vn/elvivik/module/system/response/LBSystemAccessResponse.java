/*
 * Holds one access record as Gson reads it from JSON and as app code writes it back. Each JSON key
 * maps to one private field through its @SerializedName, and each getter or setter only reads or
 * assigns that field, with no checks or conversion.
 */
package vn.elvivik.module.system.response;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-filled model of one access record, in the field order of LBSystemAccessParcelable. A Java
 * bean, because callers use both the property form (obj.code = ..) and the setter form
 * (obj.setCode(..)); every string stays null when its JSON key is absent, status stays 0.
 */
public class LBSystemAccessResponse {
    @SerializedName("code")
    private String code;
    @SerializedName("device_code")
    private String deviceCode;
    @SerializedName("user_name")
    private String userName;
    @SerializedName("notify_token")
    private String notifyToken;
    @SerializedName("access_token")
    private String accessToken;
    /**
     * Latitude and longitude are kept as the JSON text, so any distance or map use has to parse
     * them first, and a missing key leaves them null rather than zero.
     */
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("longitude")
    private String longitude;
    /**
     * The creation date is also a raw string, and no format is enforced here.
     */
    @SerializedName("create_date")
    private String createDate;
    @SerializedName("status")
    private int status;

    /*---------------------------------------------------------------------------------------------------*/
    public String getCode() { return code; }
    /**
     * Setters take any value, null included, so a record built in code can carry fields the server
     * never sent.
     */
    public void setCode(String code) { this.code = code; }

    public String getDeviceCode() { return deviceCode; }
    public void setDeviceCode(String deviceCode) { this.deviceCode = deviceCode; }

    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }

    public String getNotifyToken() { return notifyToken; }
    public void setNotifyToken(String notifyToken) { this.notifyToken = notifyToken; }

    public String getAccessToken() { return accessToken; }
    public void setAccessToken(String accessToken) { this.accessToken = accessToken; }

    public String getLatitude() { return latitude; }
    public void setLatitude(String latitude) { this.latitude = latitude; }

    public String getLongitude() { return longitude; }
    public void setLongitude(String longitude) { this.longitude = longitude; }

    public String getCreateDate() { return createDate; }
    public void setCreateDate(String createDate) { this.createDate = createDate; }

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    /*---------------------------------------------------------------------------------------------------*/
}
