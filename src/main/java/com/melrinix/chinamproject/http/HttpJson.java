/*
 * Each public method makes one blocking HTTP POST to the app's server and hands back either a
 * short status string or a list of value objects. A method builds the address from a fixed base
 * plus the page path given to the constructor. It sends its arguments as a query string, or as a
 * form body for the login, password and registration calls, reads the whole reply and parses it as
 * a JSON object holding one named array. Status methods take the result field of the last array
 * element and turn it into a code such as "yes", "no" or "success". They give null when the reply
 * is not HTTP 200 or the array is empty, and "empty" or "error" when anything throws. List methods
 * turn each element into a ProfileInfoVO or CommentVO; no request changes instance state, so one
 * instance can serve repeated calls to the same page from a background thread.
 */
package com.melrinix.chinamproject.http;

import android.annotation.SuppressLint;
import android.util.Log;

import com.melrinix.chinamproject.vo.CommentVO;
import com.melrinix.chinamproject.vo.ProfileInfoVO;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Turns off Android Lint's NewApi check for the whole class; it has no effect at run time.
 */
@SuppressLint("NewApi")
public class HttpJson {
    /**
     * Created empty by the constructor; getResult returns its current text.
     */
    private StringBuilder output;
    /**
     * Path segment placed after the fixed base address to pick the server endpoint; every request
     * method uses it except getVerSion, which takes its path as an argument.
     */
    private String page;

    /**
     * Binds the instance to one endpoint; reaching a different page needs another HttpJson built
     * with that page name.
     */
    public HttpJson(String page) {
        this.page = page;
        output = new StringBuilder();
    }

    /**
     * Gives the text held in output, which is "" right after construction.
     */
    public String getResult() {
        return output.toString();
    }

    /**
     * Sends the five values as query parameters and maps the reply's "info" array to "success" or
     * "error"; returns null when the status is not 200 or the array is empty, and "empty" when
     * building the URL, connecting or parsing throws.
     */
    public String getTransInfo(String blueId, String machineCnt, String profile, String profileCnt, String userId) {
        String returnValue = null;

        try {

            // A new buffer per call holds the fixed base address followed directly by page; later
            // calls start from scratch.
            StringBuffer mdmServerUrl = new StringBuffer();
            mdmServerUrl.append("http://www.server.example/Bipp/" + page);
            // Values are joined without percent-encoding and reach the server as given; e.g.
            // blueId "B1", machineCnt "2", profile "P", profileCnt "1", userId "u1" give
            // ?blueId=B1&machineCnt=2&profileCnt=1&profile=P&userId=u1, with profileCnt placed
            // before profile.
            String summitParam = "?blueId=" + blueId + "&machineCnt=" + machineCnt + "&profileCnt=" + profileCnt
                    + "&profile=" + profile + "&userId=" + userId;

            // new URL throws MalformedURLException for text it cannot parse, which lands in the
            // catch and yields "empty".
            URL url = new URL(mdmServerUrl.toString() + summitParam);


            // openConnection only creates the connection object; nothing goes over the network
            // until getResponseCode below.
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();


            if (conn != null) {
                // Caps only the time to open the connection at 2000 ms; a connect timeout throws
                // and the method returns "empty".
                conn.setConnectTimeout(2000);
                // POST is used although every argument travels in the query string; nothing is
                // written to the request body in this method.
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                // setDoOutput(true) permits a request body, but this method never opens the output
                // stream, so the POST carries no form fields.
                conn.setDoOutput(true);
                // getResponseCode connects, sends the request and blocks until the status line
                // arrives; on Android, doing this on the main thread throws
                // NetworkOnMainThreadException, which the catch turns into "empty".
                int resCode = conn.getResponseCode();


                // Any other status, such as 201 or 500, skips parsing and leaves returnValue null.
                if (resCode == HttpURLConnection.HTTP_OK) {
                    // InputStreamReader without a charset uses the platform default, which on
                    // Android is UTF-8.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    String line = null;
                    String body = "";
                    // readLine strips line breaks and the lines are joined with nothing between
                    // them; JSON allows raw newlines only as whitespace between tokens, so the
                    // joined text parses the same.
                    while (((line = reader.readLine()) != null)) {
                        body += line;
                    }
                    // The top level must be a JSON object; an empty body, an HTML page or a bare
                    // array throws JSONException and the method returns "empty".
                    JSONObject parent = new JSONObject(body);
                    // getJSONArray throws when "info" is absent or not an array, which also ends
                    // in "empty".
                    JSONArray parent2 = parent.getJSONArray("info");

                    // Each element overwrites returnValue, so only the last one decides:
                    // [{"result":"success"},{"result":"fail"}] yields "error", and an empty array
                    // leaves null.
                    for (int i = 0; i < parent2.length(); i++) {
                        JSONObject child = parent2.getJSONObject(i);

                        // getString turns a non-string value into text and throws when the key is
                        // missing.
                        String result = child.getString("result");
                        // Prints each element's result to standard output, which Android sends to
                        // the log.
                        System.out.println("!!!!!!:" + result);
                        // The match is exact and case-sensitive, so "Success" or " success" map to
                        // "error".
                        if (result.equals("success")) {
                            returnValue = "success";
                        } else {
                            returnValue = "error";
                        }
                    }
                    // Reached only after the whole array has been walked without an exception.
                    reader.close();
                    conn.disconnect();
                } else {
                    // Logs the numeric status under the tag "logIn error"; the caller receives
                    // null.
                    Log.i("logIn error", Integer.toString(resCode));
                }
            }
        } catch (Exception e) {
            // Every failure, from URL building to JSON parsing, collapses to "empty", and the
            // exception itself is not logged.
            returnValue = "empty";
        }

        // One of "success", "error", "empty" or null.
        return returnValue;
    }


    /**
     * Fetches profiles for a language: lang goes unencoded into ?lang=..., and each element of
     * "profileInfo" becomes one ProfileInfoVO, kept in the server's order.
     */
    public List<ProfileInfoVO> getProfileList(String lang) {
        // Created before the try so it is returned even when parsing stops partway; a failure on
        // the third element returns the first two profiles.
        List<ProfileInfoVO> profileInfoVOList = new ArrayList<>();

        try {

            StringBuffer mdmServerUrl = new StringBuffer();
            // Base address plus page, exactly as in the other methods; page is appended with no
            // separator added.
            mdmServerUrl.append("http://www.server.example/Bipp/" + page);

            // e.g. lang "en" gives ?lang=en; a value containing & or a space is not encoded here.
            String param = "?lang=" + lang;

            URL url = new URL(mdmServerUrl.toString() + param);


            HttpURLConnection conn = (HttpURLConnection) url.openConnection();


            if (conn != null) {
                // Same 2000 ms connect limit as the status methods; a timeout leaves the list
                // empty.
                conn.setConnectTimeout(2000);
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);
                // Blocks until the server answers; must run off the main thread, or the resulting
                // exception is logged and the empty list returned.
                int resCode = conn.getResponseCode();


                // A non-200 status returns the empty list, which looks the same to the caller as a
                // server that sent no profiles.
                if (resCode == HttpURLConnection.HTTP_OK) {

                    BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    String line = null;
                    String body = "";
                    // Lines are joined without separators before parsing, as in every method here.
                    while (((line = reader.readLine()) != null)) {
                        body += line;
                    }
                    JSONObject parent = new JSONObject(body);
                    // "profileInfo" must be present as an array, or the JSONException leaves the
                    // list empty.
                    JSONArray parent2 = parent.getJSONArray("profileInfo");

                    // The loop runs once per array element, so an empty "profileInfo" array
                    // returns an empty list without error.
                    for (int i = 0; i < parent2.length(); i++) {
                        // A fresh object per element, so list entries never share state.
                        ProfileInfoVO profileInfoVO = new ProfileInfoVO();
                        JSONObject child = parent2.getJSONObject(i);


                        // The first six fields are text read with getString, which throws on a
                        // missing key and stops the loop at that element.
                        profileInfoVO.setVirKey(child.getString("virKey"));
                        profileInfoVO.setProfileName(child.getString("profileName"));
                        profileInfoVO.setMemo(child.getString("memo"));
                        profileInfoVO.setTime(child.getString("time"));
                        profileInfoVO.setUserId(child.getString("userId"));
                        profileInfoVO.setNation(child.getString("nation"));
                        // getInt accepts a number or a numeric string, e.g. "12" gives 12, and
                        // throws for a missing key or a value such as "abc".
                        profileInfoVO.setDownload(child.getInt("download"));
                        profileInfoVO.setMoney(child.getInt("money"));
                        // The ph1 pair and six rp/hd groups of temp and hp values are copied one
                        // key per setter; each JSON key must match its name exactly.
                        profileInfoVO.setPh1_temp(child.getInt("ph1_temp"));
                        profileInfoVO.setPh1_heat(child.getInt("ph1_heat"));
                        profileInfoVO.setRp1_temp(child.getInt("rp1_temp"));
                        profileInfoVO.setRp1_hp(child.getInt("rp1_hp"));
                        profileInfoVO.setHd1_temp(child.getInt("hd1_temp"));
                        profileInfoVO.setHd1_hp(child.getInt("hd1_hp"));
                        profileInfoVO.setRp2_temp(child.getInt("rp2_temp"));
                        profileInfoVO.setRp2_hp(child.getInt("rp2_hp"));
                        profileInfoVO.setHd2_temp(child.getInt("hd2_temp"));
                        profileInfoVO.setHd2_hp(child.getInt("hd2_hp"));
                        profileInfoVO.setRp3_temp(child.getInt("rp3_temp"));
                        profileInfoVO.setRp3_hp(child.getInt("rp3_hp"));
                        profileInfoVO.setHd3_temp(child.getInt("hd3_temp"));
                        profileInfoVO.setHd3_hp(child.getInt("hd3_hp"));
                        profileInfoVO.setRp4_temp(child.getInt("rp4_temp"));
                        profileInfoVO.setRp4_hp(child.getInt("rp4_hp"));
                        profileInfoVO.setHd4_temp(child.getInt("hd4_temp"));
                        profileInfoVO.setHd4_hp(child.getInt("hd4_hp"));
                        profileInfoVO.setRp5_temp(child.getInt("rp5_temp"));
                        profileInfoVO.setRp5_hp(child.getInt("rp5_hp"));
                        profileInfoVO.setHd5_temp(child.getInt("hd5_temp"));
                        profileInfoVO.setHd5_hp(child.getInt("hd5_hp"));
                        profileInfoVO.setRp6_temp(child.getInt("rp6_temp"));
                        profileInfoVO.setRp6_hp(child.getInt("rp6_hp"));
                        profileInfoVO.setHd6_temp(child.getInt("hd6_temp"));
                        profileInfoVO.setHd6_hp(child.getInt("hd6_hp"));

                        // Added only after every field has been read, so a partly filled profile
                        // never reaches the list.
                        profileInfoVOList.add(profileInfoVO);

                    }
                    reader.close();
                    conn.disconnect();
                } else {
                    // Logs the status; the list returned stays empty.
                    Log.i("getProfileList error", Integer.toString(resCode) + resCode);
                }
            }
        } catch (Exception e) {
            // Logs the exception text and falls through to return whatever was parsed before the
            // failure.
            Log.i("error", e.toString());
        }

        return profileInfoVOList;
    }

    /**
     * Same reply handling as getProfileList, but the query carries only an int flag, passed
     * through unchanged.
     */
    public List<ProfileInfoVO> getProfileListSort(int flag) {
        List<ProfileInfoVO> profileInfoVOList = new ArrayList<>();

        try {

            StringBuffer mdmServerUrl = new StringBuffer();
            mdmServerUrl.append("http://www.server.example/Bipp/" + page);

            // Integer concatenation writes the decimal form, e.g. flag 2 gives ?flag=2 and flag -1
            // gives ?flag=-1.
            String param = "?flag=" + flag;


            URL url = new URL(mdmServerUrl.toString() + param);


            HttpURLConnection conn = (HttpURLConnection) url.openConnection();


            if (conn != null) {
                conn.setConnectTimeout(2000);
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);
                // Blocking call; a connect timeout or main-thread use throws and is logged below.
                int resCode = conn.getResponseCode();


                if (resCode == HttpURLConnection.HTTP_OK) {

                    BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    String line = null;
                    String body = "";
                    while (((line = reader.readLine()) != null)) {
                        body += line;
                    }
                    JSONObject parent = new JSONObject(body);
                    // Uses the same "profileInfo" key as getProfileList, so the same reply format
                    // applies.
                    JSONArray parent2 = parent.getJSONArray("profileInfo");

                    for (int i = 0; i < parent2.length(); i++) {
                        ProfileInfoVO profileInfoVO = new ProfileInfoVO();
                        JSONObject child = parent2.getJSONObject(i);


                        profileInfoVO.setVirKey(child.getString("virKey"));
                        profileInfoVO.setProfileName(child.getString("profileName"));
                        profileInfoVO.setMemo(child.getString("memo"));
                        profileInfoVO.setTime(child.getString("time"));
                        profileInfoVO.setUserId(child.getString("userId"));
                        profileInfoVO.setNation(child.getString("nation"));
                        // Numeric fields follow the same getInt rules as in getProfileList:
                        // numbers or numeric strings only.
                        profileInfoVO.setDownload(child.getInt("download"));
                        profileInfoVO.setMoney(child.getInt("money"));
                        profileInfoVO.setPh1_temp(child.getInt("ph1_temp"));
                        profileInfoVO.setPh1_heat(child.getInt("ph1_heat"));
                        profileInfoVO.setRp1_temp(child.getInt("rp1_temp"));
                        profileInfoVO.setRp1_hp(child.getInt("rp1_hp"));
                        profileInfoVO.setHd1_temp(child.getInt("hd1_temp"));
                        profileInfoVO.setHd1_hp(child.getInt("hd1_hp"));
                        profileInfoVO.setRp2_temp(child.getInt("rp2_temp"));
                        profileInfoVO.setRp2_hp(child.getInt("rp2_hp"));
                        profileInfoVO.setHd2_temp(child.getInt("hd2_temp"));
                        profileInfoVO.setHd2_hp(child.getInt("hd2_hp"));
                        profileInfoVO.setRp3_temp(child.getInt("rp3_temp"));
                        profileInfoVO.setRp3_hp(child.getInt("rp3_hp"));
                        profileInfoVO.setHd3_temp(child.getInt("hd3_temp"));
                        profileInfoVO.setHd3_hp(child.getInt("hd3_hp"));
                        profileInfoVO.setRp4_temp(child.getInt("rp4_temp"));
                        profileInfoVO.setRp4_hp(child.getInt("rp4_hp"));
                        profileInfoVO.setHd4_temp(child.getInt("hd4_temp"));
                        profileInfoVO.setHd4_hp(child.getInt("hd4_hp"));
                        profileInfoVO.setRp5_temp(child.getInt("rp5_temp"));
                        profileInfoVO.setRp5_hp(child.getInt("rp5_hp"));
                        profileInfoVO.setHd5_temp(child.getInt("hd5_temp"));
                        profileInfoVO.setHd5_hp(child.getInt("hd5_hp"));
                        profileInfoVO.setRp6_temp(child.getInt("rp6_temp"));
                        profileInfoVO.setRp6_hp(child.getInt("rp6_hp"));
                        profileInfoVO.setHd6_temp(child.getInt("hd6_temp"));
                        profileInfoVO.setHd6_hp(child.getInt("hd6_hp"));

                        // Order in the list is the order of the reply; the client does no sorting
                        // of its own.
                        profileInfoVOList.add(profileInfoVO);

                    }
                    reader.close();
                    conn.disconnect();
                } else {
                    // The tag "getProfileList error" is shared by all the profile list methods, so
                    // their log lines look alike.
                    Log.i("getProfileList error", Integer.toString(resCode) + resCode);
                }
            }
        } catch (Exception e) {
            // Returns the profiles parsed before the exception, possibly none.
            Log.i("error", e.toString());
        }

        return profileInfoVOList;
    }

    /**
     * Overload that adds userId: flag 1 and userId "u1" give ?flag=1&userId=u1.
     */
    public List<ProfileInfoVO> getProfileListSort(int flag, String userId) {
        List<ProfileInfoVO> profileInfoVOList = new ArrayList<>();

        try {

            StringBuffer mdmServerUrl = new StringBuffer();
            mdmServerUrl.append("http://www.server.example/Bipp/" + page);

            // userId is inserted without encoding, so it must not contain characters such as &, #
            // or a space.
            String param = "?flag=" + flag + "&userId=" + userId;


            URL url = new URL(mdmServerUrl.toString() + param);


            HttpURLConnection conn = (HttpURLConnection) url.openConnection();


            if (conn != null) {
                conn.setConnectTimeout(2000);
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);
                int resCode = conn.getResponseCode();


                if (resCode == HttpURLConnection.HTTP_OK) {

                    BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    String line = null;
                    String body = "";
                    while (((line = reader.readLine()) != null)) {
                        body += line;
                    }
                    JSONObject parent = new JSONObject(body);
                    // Same "profileInfo" array as both other list methods.
                    JSONArray parent2 = parent.getJSONArray("profileInfo");

                    for (int i = 0; i < parent2.length(); i++) {
                        ProfileInfoVO profileInfoVO = new ProfileInfoVO();
                        JSONObject child = parent2.getJSONObject(i);


                        // Same field mapping as getProfileList; a missing key in any element ends
                        // parsing there.
                        profileInfoVO.setVirKey(child.getString("virKey"));
                        profileInfoVO.setProfileName(child.getString("profileName"));
                        profileInfoVO.setMemo(child.getString("memo"));
                        profileInfoVO.setTime(child.getString("time"));
                        profileInfoVO.setUserId(child.getString("userId"));
                        profileInfoVO.setNation(child.getString("nation"));
                        profileInfoVO.setDownload(child.getInt("download"));
                        profileInfoVO.setMoney(child.getInt("money"));
                        profileInfoVO.setPh1_temp(child.getInt("ph1_temp"));
                        profileInfoVO.setPh1_heat(child.getInt("ph1_heat"));
                        profileInfoVO.setRp1_temp(child.getInt("rp1_temp"));
                        profileInfoVO.setRp1_hp(child.getInt("rp1_hp"));
                        profileInfoVO.setHd1_temp(child.getInt("hd1_temp"));
                        profileInfoVO.setHd1_hp(child.getInt("hd1_hp"));
                        profileInfoVO.setRp2_temp(child.getInt("rp2_temp"));
                        profileInfoVO.setRp2_hp(child.getInt("rp2_hp"));
                        profileInfoVO.setHd2_temp(child.getInt("hd2_temp"));
                        profileInfoVO.setHd2_hp(child.getInt("hd2_hp"));
                        profileInfoVO.setRp3_temp(child.getInt("rp3_temp"));
                        profileInfoVO.setRp3_hp(child.getInt("rp3_hp"));
                        profileInfoVO.setHd3_temp(child.getInt("hd3_temp"));
                        profileInfoVO.setHd3_hp(child.getInt("hd3_hp"));
                        profileInfoVO.setRp4_temp(child.getInt("rp4_temp"));
                        profileInfoVO.setRp4_hp(child.getInt("rp4_hp"));
                        profileInfoVO.setHd4_temp(child.getInt("hd4_temp"));
                        profileInfoVO.setHd4_hp(child.getInt("hd4_hp"));
                        profileInfoVO.setRp5_temp(child.getInt("rp5_temp"));
                        profileInfoVO.setRp5_hp(child.getInt("rp5_hp"));
                        profileInfoVO.setHd5_temp(child.getInt("hd5_temp"));
                        profileInfoVO.setHd5_hp(child.getInt("hd5_hp"));
                        profileInfoVO.setRp6_temp(child.getInt("rp6_temp"));
                        profileInfoVO.setRp6_hp(child.getInt("rp6_hp"));
                        profileInfoVO.setHd6_temp(child.getInt("hd6_temp"));
                        profileInfoVO.setHd6_hp(child.getInt("hd6_hp"));

                        // Entries keep the order of the reply; no client-side sorting happens
                        // here.
                        profileInfoVOList.add(profileInfoVO);

                    }
                    reader.close();
                    conn.disconnect();
                } else {
                    Log.i("getProfileList error", Integer.toString(resCode) + resCode);
                }
            }
        } catch (Exception e) {
            // Exceptions are logged and the partial or empty list is returned.
            Log.i("error", e.toString());
        }

        return profileInfoVOList;
    }

    /**
     * Searches profiles by text; value must not be null, because replace runs before the try and a
     * null throws NullPointerException to the caller instead of giving an empty list.
     */
    public List<ProfileInfoVO> getProfileListSearch(String value) {
        // Spaces become underscores before encoding, e.g. "my profile" becomes "my_profile", so
        // the server sees underscores rather than "+" for spaces.
        String value2 = value.replace(" ", "_");

        List<ProfileInfoVO> profileInfoVOList = new ArrayList<>();

        try {

            StringBuffer mdmServerUrl = new StringBuffer();
            mdmServerUrl.append("http://www.server.example/Bipp/" + page);

            // URLEncoder percent-encodes the rest as UTF-8, e.g. "a_b&c" becomes "a_b%26c", so
            // reserved characters cannot split the query.
            String param = "?value=" + URLEncoder.encode(value2, "utf-8");


            URL url = new URL(mdmServerUrl.toString() + param);


            HttpURLConnection conn = (HttpURLConnection) url.openConnection();


            if (conn != null) {
                conn.setConnectTimeout(2000);
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);
                int resCode = conn.getResponseCode();


                if (resCode == HttpURLConnection.HTTP_OK) {

                    BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    String line = null;
                    String body = "";
                    while (((line = reader.readLine()) != null)) {
                        body += line;
                    }
                    JSONObject parent = new JSONObject(body);
                    // The reply format is the same "profileInfo" array used by the other list
                    // methods.
                    JSONArray parent2 = parent.getJSONArray("profileInfo");

                    for (int i = 0; i < parent2.length(); i++) {
                        ProfileInfoVO profileInfoVO = new ProfileInfoVO();
                        JSONObject child = parent2.getJSONObject(i);


                        profileInfoVO.setVirKey(child.getString("virKey"));
                        profileInfoVO.setProfileName(child.getString("profileName"));
                        profileInfoVO.setMemo(child.getString("memo"));
                        profileInfoVO.setTime(child.getString("time"));
                        profileInfoVO.setUserId(child.getString("userId"));
                        profileInfoVO.setNation(child.getString("nation"));
                        profileInfoVO.setDownload(child.getInt("download"));
                        profileInfoVO.setMoney(child.getInt("money"));
                        profileInfoVO.setPh1_temp(child.getInt("ph1_temp"));
                        profileInfoVO.setPh1_heat(child.getInt("ph1_heat"));
                        profileInfoVO.setRp1_temp(child.getInt("rp1_temp"));
                        profileInfoVO.setRp1_hp(child.getInt("rp1_hp"));
                        profileInfoVO.setHd1_temp(child.getInt("hd1_temp"));
                        profileInfoVO.setHd1_hp(child.getInt("hd1_hp"));
                        profileInfoVO.setRp2_temp(child.getInt("rp2_temp"));
                        profileInfoVO.setRp2_hp(child.getInt("rp2_hp"));
                        profileInfoVO.setHd2_temp(child.getInt("hd2_temp"));
                        profileInfoVO.setHd2_hp(child.getInt("hd2_hp"));
                        profileInfoVO.setRp3_temp(child.getInt("rp3_temp"));
                        profileInfoVO.setRp3_hp(child.getInt("rp3_hp"));
                        profileInfoVO.setHd3_temp(child.getInt("hd3_temp"));
                        profileInfoVO.setHd3_hp(child.getInt("hd3_hp"));
                        profileInfoVO.setRp4_temp(child.getInt("rp4_temp"));
                        profileInfoVO.setRp4_hp(child.getInt("rp4_hp"));
                        profileInfoVO.setHd4_temp(child.getInt("hd4_temp"));
                        profileInfoVO.setHd4_hp(child.getInt("hd4_hp"));
                        profileInfoVO.setRp5_temp(child.getInt("rp5_temp"));
                        profileInfoVO.setRp5_hp(child.getInt("rp5_hp"));
                        profileInfoVO.setHd5_temp(child.getInt("hd5_temp"));
                        profileInfoVO.setHd5_hp(child.getInt("hd5_hp"));
                        profileInfoVO.setRp6_temp(child.getInt("rp6_temp"));
                        profileInfoVO.setRp6_hp(child.getInt("rp6_hp"));
                        profileInfoVO.setHd6_temp(child.getInt("hd6_temp"));
                        profileInfoVO.setHd6_hp(child.getInt("hd6_hp"));

                        // Added only once all of the element's fields have been read.
                        profileInfoVOList.add(profileInfoVO);

                    }
                    reader.close();
                    conn.disconnect();
                } else {
                    // A non-200 status gives an empty list, the same as a search with no hits.
                    Log.i("getProfileList error", Integer.toString(resCode) + resCode);
                }
            }
        } catch (Exception e) {
            Log.i("error", e.toString());
        }

        return profileInfoVOList;
    }

    /**
     * Checks the endpoint named by getPage rather than page and sends no query. Returns "yes" when
     * the last "versionInfo" element has version "1", "no" for any other value, null for a non-200
     * status or an empty array, and "empty" on exception.
     */
    public String getVerSion(String getPage) {
        String returnValue = null;
        try {

            StringBuffer mdmServerUrl = new StringBuffer();
            // getPage is used for this call only; the page field is left unchanged.
            mdmServerUrl.append("http://www.server.example/Bipp/" + getPage);


            URL url = new URL(mdmServerUrl.toString());


            HttpURLConnection conn = (HttpURLConnection) url.openConnection();


            if (conn != null) {
                conn.setConnectTimeout(2000);
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);
                int resCode = conn.getResponseCode();


                if (resCode == HttpURLConnection.HTTP_OK) {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    String line = null;
                    String body = "";
                    while (((line = reader.readLine()) != null)) {
                        body += line;
                    }
                    JSONObject parent = new JSONObject(body);
                    // Reads "versionInfo" instead of "info".
                    JSONArray parent2 = parent.getJSONArray("versionInfo");

                    for (int i = 0; i < parent2.length(); i++) {
                        JSONObject child = parent2.getJSONObject(i);

                        // A text comparison: a numeric 1 is turned into "1" by getString and
                        // counts as "yes", while "1.0" or " 1" count as "no".
                        if (child.getString("version").equals("1")) {
                            returnValue = "yes";
                        } else {
                            returnValue = "no";
                        }

                    }
                    reader.close();
                    conn.disconnect();
                } else {
                    Log.i("getVerSion error", Integer.toString(resCode));
                }
            }
        } catch (Exception e) {
            // Any exception, including a timeout, gives "empty".
            returnValue = "empty";
        }

        return returnValue;
    }

    /**
     * Sends a profile name, user and language and returns "yes" when the last "info" result is
     * "0", "no" for any other result, null on non-200 or an empty array, and "empty" on exception.
     */
    public String downUpdate(String profileName, String userId, String lang) {
        String returnValue = null;
        // Runs outside the try, so a null profileName throws NullPointerException to the caller.
        String value2 = profileName.replace(" ", "_");

        try {

            StringBuffer mdmServerUrl = new StringBuffer();
            mdmServerUrl.append("http://www.server.example/Bipp/" + page);

            // Only profileName is encoded; e.g. profileName "hot pot", userId "u1", lang "ko" give
            // ?profileName=hot_pot&userId=u1&lang=ko.
            String param = "?profileName=" + URLEncoder.encode(value2, "utf-8") + "&userId=" + userId+ "&lang="+lang;



            URL url = new URL(mdmServerUrl.toString() + param);


            HttpURLConnection conn = (HttpURLConnection) url.openConnection();


            if (conn != null) {
                conn.setConnectTimeout(2000);
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);
                int resCode = conn.getResponseCode();


                if (resCode == HttpURLConnection.HTTP_OK) {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    String line = null;
                    String body = "";
                    while (((line = reader.readLine()) != null)) {
                        body += line;
                    }
                    JSONObject parent = new JSONObject(body);
                    JSONArray parent2 = parent.getJSONArray("info");

                    for (int i = 0; i < parent2.length(); i++) {
                        JSONObject child = parent2.getJSONObject(i);

                        // Here "0" stands for success, unlike getTransInfo, which looks for
                        // "success".
                        if (child.getString("result").equals("0")) {
                            returnValue = "yes";
                        } else {
                            returnValue = "no";
                        }
                    }
                    reader.close();
                    conn.disconnect();
                } else {
                    Log.i("getVerSion error", Integer.toString(resCode));
                }
            }
        } catch (Exception e) {
            // Exceptions map to "empty", as in the other yes/no methods.
            returnValue = "empty";
        }

        return returnValue;
    }

    /**
     * Posts userId and userPw as a form body to page and returns "yes" when the last "info" result
     * is "0", "no" otherwise, null for non-200 or an empty array, and "empty" on exception.
     */
    public String getLogin(String userId, String userPw) {
        String returnValue = null;

        try {

            StringBuffer mdmServerUrl = new StringBuffer();
            mdmServerUrl.append("http://www.server.example/Bipp/" + page);
            // No leading "?" because this text is the request body, not a query; values are joined
            // unencoded, e.g. userId "u1" and userPw "p" give userId=u1&userPw=p.
            String summitParam = "userId=" + userId + "&userPw=" + userPw;

            // The URL carries no query; everything the server reads comes from the body.
            URL url = new URL(mdmServerUrl.toString());


            HttpURLConnection conn = (HttpURLConnection) url.openConnection();


            if (conn != null) {
                conn.setConnectTimeout(2000);
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);
                // The password goes in the request body, so it stays out of the URL and the server logs.
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                // The header must be set before getOutputStream connects, and setDoOutput(true)
                // must come first or getOutputStream throws ProtocolException; the body has to be
                // written before getResponseCode, which sends it and reads the reply.
                conn.getOutputStream().write(summitParam.getBytes("utf-8"));
                int resCode = conn.getResponseCode();


                if (resCode == HttpURLConnection.HTTP_OK) {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    String line = null;
                    String body = "";
                    while (((line = reader.readLine()) != null)) {
                        body += line;
                    }
                    JSONObject parent = new JSONObject(body);
                    // Reply handling matches the other yes/no methods: the last "info" element
                    // decides.
                    JSONArray parent2 = parent.getJSONArray("info");

                    for (int i = 0; i < parent2.length(); i++) {
                        JSONObject child = parent2.getJSONObject(i);

                        String result = child.getString("result");
                        if (result.equals("0")) {
                            returnValue = "yes";
                        } else {
                            returnValue = "no";
                        }
                    }
                    reader.close();
                    conn.disconnect();
                } else {
                    Log.i("logIn error", Integer.toString(resCode));
                }
            }
        } catch (Exception e) {
            returnValue = "empty";
        }

        return returnValue;
    }

    /**
     * Request and reply handling are the same as getLogin, so which server action runs depends
     * only on the page given at construction.
     */
    public String chagePw(String userId, String userPw) {
        String returnValue = null;

        try {

            StringBuffer mdmServerUrl = new StringBuffer();
            mdmServerUrl.append("http://www.server.example/Bipp/" + page);
            // Form body with the same userId=...&userPw=... layout as getLogin, joined without
            // encoding.
            String summitParam = "userId=" + userId + "&userPw=" + userPw;

            URL url = new URL(mdmServerUrl.toString());


            HttpURLConnection conn = (HttpURLConnection) url.openConnection();


            if (conn != null) {
                conn.setConnectTimeout(2000);
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);
                // The password goes in the request body, so it stays out of the URL and the server logs.
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                // getBytes("utf-8") sends non-ASCII characters as multi-byte UTF-8 sequences.
                conn.getOutputStream().write(summitParam.getBytes("utf-8"));
                int resCode = conn.getResponseCode();


                if (resCode == HttpURLConnection.HTTP_OK) {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    String line = null;
                    String body = "";
                    while (((line = reader.readLine()) != null)) {
                        body += line;
                    }
                    JSONObject parent = new JSONObject(body);
                    JSONArray parent2 = parent.getJSONArray("info");

                    for (int i = 0; i < parent2.length(); i++) {
                        JSONObject child = parent2.getJSONObject(i);

                        String result = child.getString("result");
                        // "0" gives "yes"; any other text, including an empty string, gives "no".
                        if (result.equals("0")) {
                            returnValue = "yes";
                        } else {
                            returnValue = "no";
                        }
                    }
                    reader.close();
                    conn.disconnect();
                } else {
                    Log.i("logIn error", Integer.toString(resCode));
                }
            }
        } catch (Exception e) {
            returnValue = "empty";
        }

        return returnValue;
    }

    /**
     * Sends userId and lang in the query, e.g. ?userId=u1&lang=en, and maps a last "info" result
     * of "0" to "yes", anything else to "no".
     */
    public String unRegister(String userId, String lang) {
        String returnValue = null;

        try {

            StringBuffer mdmServerUrl = new StringBuffer();
            mdmServerUrl.append("http://www.server.example/Bipp/" + page);
            // Leading "?" here because these values form a query string, unlike the form bodies in
            // getLogin and chagePw.
            String summitParam = "?userId=" + userId+ "&lang=" + lang;

            URL url = new URL(mdmServerUrl.toString() + summitParam);


            HttpURLConnection conn = (HttpURLConnection) url.openConnection();


            if (conn != null) {
                conn.setConnectTimeout(2000);
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);
                // No body is written; the request carries only the query.
                int resCode = conn.getResponseCode();


                if (resCode == HttpURLConnection.HTTP_OK) {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    String line = null;
                    String body = "";
                    while (((line = reader.readLine()) != null)) {
                        body += line;
                    }
                    JSONObject parent = new JSONObject(body);
                    JSONArray parent2 = parent.getJSONArray("info");

                    for (int i = 0; i < parent2.length(); i++) {
                        JSONObject child = parent2.getJSONObject(i);

                        String result = child.getString("result");
                        if (result.equals("0")) {
                            returnValue = "yes";
                        } else {
                            returnValue = "no";
                        }
                    }
                    reader.close();
                    conn.disconnect();
                } else {
                    Log.i("logIn error", Integer.toString(resCode));
                }
            }
        } catch (Exception e) {
            // "empty" covers every failure, including a malformed reply.
            returnValue = "empty";
        }

        return returnValue;
    }

    /**
     * Posts userId, userPw and userEmail as a form body and returns the last "info" element's
     * result text unchanged; null on non-200 or an empty array, "empty" on exception.
     */
    public String registerId(String userId, String userPw, String userEmail) {
        String returnValue = null;

        try {

            StringBuffer mdmServerUrl = new StringBuffer();
            mdmServerUrl.append("http://www.server.example/Bipp/" + page);
            // e.g. userId "u1", userPw "p", userEmail "e" give userId=u1&userPw=p&userEmail=e; no
            // value is encoded.
            String summitParam = "userId=" + userId + "&userPw=" + userPw+"&userEmail="+userEmail;

            URL url = new URL(mdmServerUrl.toString());


            HttpURLConnection conn = (HttpURLConnection) url.openConnection();


            if (conn != null) {
                conn.setConnectTimeout(2000);
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);
                // The password goes in the request body, so it stays out of the URL and the server logs.
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                // The body is written before getResponseCode, which sends it; the order matters as
                // in getLogin.
                conn.getOutputStream().write(summitParam.getBytes("utf-8"));
                int resCode = conn.getResponseCode();


                if (resCode == HttpURLConnection.HTTP_OK) {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    String line = null;
                    String body = "";
                    while (((line = reader.readLine()) != null)) {
                        body += line;
                    }
                    JSONObject parent = new JSONObject(body);
                    JSONArray parent2 = parent.getJSONArray("info");

                    for (int i = 0; i < parent2.length(); i++) {
                        JSONObject child = parent2.getJSONObject(i);

                        // The server's text is passed through untouched, so if the server itself
                        // sent "empty" the caller cannot tell it from the exception case.
                        returnValue = child.getString("result");
                    }
                    reader.close();
                    conn.disconnect();
                } else {
                    Log.i("logIn error", Integer.toString(resCode));
                }
            }
        } catch (Exception e) {
            returnValue = "empty";
        }

        return returnValue;
    }


    /**
     * Loads comments for a profile: the query carries profileName and userId unencoded, and each
     * "commentInfo" element becomes a CommentVO with userId, profileName, writer and comment.
     * Returns an empty list on non-200 or on a failure before the first element.
     */
    public List<CommentVO> getProfileComment(String profileName, String userId) {
        List<CommentVO> getVOList = new ArrayList<>();
        // Built before the try; unlike the search and downUpdate methods, no underscore swap or
        // encoding is applied to profileName.
        String inputParam = "?profileName=" + profileName + "&userId=" + userId;


        try {
            StringBuffer mdmServerUrl = new StringBuffer();
            mdmServerUrl.append("http://www.server.example/Bipp/" + page);

            URL url = new URL(mdmServerUrl.toString() + inputParam);

            HttpURLConnection conn = (HttpURLConnection) url.openConnection();

            if (conn != null) {
                // Allows 5000 ms to connect, against 2000 ms in the other methods.
                conn.setConnectTimeout(5000);
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);
                int resCode = conn.getResponseCode();

                if (resCode == HttpURLConnection.HTTP_OK) {

                    BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    String line;
                    String body = "";
                    while (((line = reader.readLine()) != null)) {
                        body += line;
                    }

                    JSONObject parent = new JSONObject(body);
                    // A missing or non-array "commentInfo" throws, is logged, and leaves the list
                    // empty.
                    JSONArray parent2 = parent.getJSONArray("commentInfo");
                    for (int i = 0; i < parent2.length(); i++) {
                        CommentVO getVO = new CommentVO();
                        JSONObject child = parent2.getJSONObject(i);

                        getVO.setUserId(child.getString("userId"));
                        getVO.setProfileName(child.getString("profileName"));
                        getVO.setWriter(child.getString("writer"));
                        getVO.setComment(child.getString("comment"));

                        // Only fully read comments are added; a missing "writer" key in one
                        // element ends the loop and keeps the earlier comments.
                        getVOList.add(getVO);
                    }
                    reader.close();
                    conn.disconnect();
                } else {
                    Log.i("getProfileComment error", Integer.toString(resCode));
                }
            }
        } catch (Exception e) {
            // Logs and returns what was parsed so far.
            Log.i("error", e.toString());
        }

        return getVOList;
    }

    /**
     * Sends four values as param1 to param4 in the query and maps the last "backupInfo" element's
     * "backupResult" of "0" to "yes", anything else to "no"; null on non-200 or an empty array,
     * "empty" on exception.
     */
    public String setBackUp(String param1, String param2, String param3, String param4) {
        String re = null;
        try {

            StringBuffer mdmServerUrl = new StringBuffer();

            // Values go in argument order and unencoded, e.g. ("a","b","c","d") gives
            // ?param1=a&param2=b&param3=c&param4=d.
            String summitParam = "?param1=" + param1 + "&param2=" + param2 + "&param3=" + param3 + "&param4=" + param4;
            // The query is built first but appended only after the base, so the final URL is base,
            // then page, then query.
            mdmServerUrl.append("http://www.server.example/Bipp/" + page);


            URL url = new URL(mdmServerUrl.toString() + summitParam);


            HttpURLConnection conn = (HttpURLConnection) url.openConnection();


            if (conn != null) {
                conn.setConnectTimeout(2000);
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);
                int resCode = conn.getResponseCode();


                if (resCode == HttpURLConnection.HTTP_OK) {

                    BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    String line = null;
                    String body = "";
                    while (((line = reader.readLine()) != null)) {
                        body += line;
                    }
                    JSONObject parent = new JSONObject(body);
                    // Reads "backupInfo" rather than "info", with the status under "backupResult".
                    JSONArray parent2 = parent.getJSONArray("backupInfo");

                    for (int i = 0; i < parent2.length(); i++) {
                        JSONObject child = parent2.getJSONObject(i);

                        if (child.getString("backupResult").equals("0")) {
                            re = "yes";
                        } else {
                            re = "no";
                        }
                    }
                    reader.close();
                    conn.disconnect();
                } else {
                    Log.i("backup error", Integer.toString(resCode));
                }
            }
        } catch (
                Exception e)

        {
            // Any failure in the steps above gives "empty".
            re = "empty";
        }

        return re;
    }

    /**
     * Posts a comment as param1 to param4 in the query. A last "info" result of "0" maps to "yes",
     * anything else to "no"; null on non-200 or an empty array, "empty" on exception.
     */
    public String writeComment(String param1, String param2, String param3, String param4) {
        String re = null;
        try {

            StringBuffer mdmServerUrl = new StringBuffer();
            // URLEncoder turns spaces into "+" and non-ASCII text into UTF-8 escapes, e.g. "nice
            // one" becomes "nice+one"; a null param3 throws and ends in "empty".
            String param3k = URLEncoder.encode(param3, "utf-8");
            String param2k = URLEncoder.encode(param2, "utf-8");
            // Only param3 goes in encoded; e.g. ("a","b","nice one","d") gives
            // ?param1=a&param2=b&param3=nice+one&param4=d.
            String summitParam = "?param1=" + param1 + "&param2=" + param2 + "&param3=" + param3k + "&param4=" + param4;
            // Prints the page and query to standard output before the request is sent.
            System.out.println(page + summitParam);
            mdmServerUrl.append("http://www.server.example/Bipp/" + page);


            URL url = new URL(mdmServerUrl.toString() + summitParam);


            HttpURLConnection conn = (HttpURLConnection) url.openConnection();


            if (conn != null) {
                conn.setConnectTimeout(2000);
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);
                int resCode = conn.getResponseCode();


                if (resCode == HttpURLConnection.HTTP_OK) {

                    BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    String line = null;
                    String body = "";
                    while (((line = reader.readLine()) != null)) {
                        body += line;
                    }
                    JSONObject parent = new JSONObject(body);
                    // Standard "info" reply, last element decides.
                    JSONArray parent2 = parent.getJSONArray("info");

                    for (int i = 0; i < parent2.length(); i++) {
                        JSONObject child = parent2.getJSONObject(i);

                        if (child.getString("result").equals("0")) {
                            re = "yes";
                        } else {
                            re = "no";
                        }
                    }
                    reader.close();
                    conn.disconnect();
                } else {
                    Log.i("backup error", Integer.toString(resCode));
                }
            }
        } catch (
                Exception e)

        {
            re = "empty";
        }

        return re;
    }

    /**
     * Sends two values, e.g. ?param1=x&param2=y, and maps a last "info" result of "0" to "yes",
     * anything else to "no"; null on non-200 or an empty array, "empty" on exception.
     */
    public String deleteWebProfile(String param1, String param2) {
        String re = null;
        try {

            StringBuffer mdmServerUrl = new StringBuffer();

            // Both values are inserted unencoded.
            String summitParam = "?param1=" + param1 + "&param2=" + param2;
            mdmServerUrl.append("http://www.server.example/Bipp/" + page);


            URL url = new URL(mdmServerUrl.toString() + summitParam);


            HttpURLConnection conn = (HttpURLConnection) url.openConnection();


            if (conn != null) {
                conn.setConnectTimeout(2000);
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);
                int resCode = conn.getResponseCode();


                if (resCode == HttpURLConnection.HTTP_OK) {

                    BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    String line = null;
                    String body = "";
                    while (((line = reader.readLine()) != null)) {
                        body += line;
                    }
                    JSONObject parent = new JSONObject(body);
                    JSONArray parent2 = parent.getJSONArray("info");

                    for (int i = 0; i < parent2.length(); i++) {
                        JSONObject child = parent2.getJSONObject(i);

                        if (child.getString("result").equals("0")) {
                            re = "yes";
                        } else {
                            re = "no";
                        }
                    }
                    reader.close();
                    conn.disconnect();
                } else {
                    Log.i("backup error", Integer.toString(resCode));
                }
            }
        } catch (
                Exception e)

        {
            re = "empty";
        }

        return re;
    }

    /**
     * Sends four query values and returns one of three codes from the last "info" result: "exist",
     * "success", or "fail" for anything else; null on non-200 or an empty array, and "error", not
     * "empty", on exception.
     */
    public String webUpload(String param1, String param2, String param3, String param4) {
        String re = null;
        try {

            StringBuffer mdmServerUrl = new StringBuffer();

            // Same param1 to param4 layout as setBackUp, all unencoded.
            String summitParam = "?param1=" + param1 + "&param2=" + param2 + "&param3=" + param3 + "&param4=" + param4;
            mdmServerUrl.append("http://www.server.example/Bipp/" + page);


            URL url = new URL(mdmServerUrl.toString() + summitParam);


            HttpURLConnection conn = (HttpURLConnection) url.openConnection();


            if (conn != null) {
                conn.setConnectTimeout(2000);
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);
                int resCode = conn.getResponseCode();


                if (resCode == HttpURLConnection.HTTP_OK) {

                    BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    String line = null;
                    String body = "";
                    while (((line = reader.readLine()) != null)) {
                        body += line;
                    }
                    JSONObject parent = new JSONObject(body);
                    JSONArray parent2 = parent.getJSONArray("info");

                    for (int i = 0; i < parent2.length(); i++) {
                        JSONObject child = parent2.getJSONObject(i);

                        String result = child.getString("result");
                        // Checked in order exist, success, fallback; e.g. [{"result":"exist"}]
                        // gives "exist" and [{"result":"dup"}] gives "fail".
                        if (result.equals("exist")) {
                            re = "exist";
                        } else if (result.equals("success")) {
                            re = "success";
                        } else {
                            re = "fail";
                        }
                    }
                    reader.close();
                    conn.disconnect();
                } else {
                    Log.i("backup error", Integer.toString(resCode));
                }
            }
        } catch (
                Exception e)

        {
            // This method's failure code is "error", so callers must test for a different string
            // than with the other status methods.
            re = "error";
        }

        return re;
    }

    /**
     * Fetches backups for userId from "backupProfileInfo" into ProfileInfoVOs. An empty list means
     * the server sent no backups; a list ending in an entry whose virKey is "error" means the
     * status was not 200 or an exception occurred.
     */
    public List<ProfileInfoVO> getRestore(String userId) {
        List<ProfileInfoVO> getVOList = new ArrayList<>();

        try {

            StringBuffer mdmServerUrl = new StringBuffer();
            mdmServerUrl.append("http://www.server.example/Bipp/" + page);
            // userId goes into the query unencoded, e.g. ?userId=u1.
            String summitParam = "?userId=" + userId;

            URL url = new URL(mdmServerUrl.toString() + summitParam);


            HttpURLConnection conn = (HttpURLConnection) url.openConnection();


            if (conn != null) {
                conn.setConnectTimeout(2000);
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);
                int resCode = conn.getResponseCode();


                if (resCode == HttpURLConnection.HTTP_OK) {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    String line = null;
                    String body = "";
                    while (((line = reader.readLine()) != null)) {
                        body += line;
                    }
                    JSONObject parent = new JSONObject(body);
                    // Reads "backupProfileInfo", a different key from the "profileInfo" used by
                    // the list methods.
                    JSONArray parent2 = parent.getJSONArray("backupProfileInfo");

                    for (int i = 0; i < parent2.length(); i++) {
                        ProfileInfoVO getVO = new ProfileInfoVO();
                        JSONObject child = parent2.getJSONObject(i);
                        // Sets newProfile to 1 on every restored entry; the other list methods
                        // never call setNewProfile.
                        getVO.setNewProfile(1);
                        getVO.setUserId(child.getString("userId"));
                        getVO.setTime(child.getString("backupTime"));
                        getVO.setVirKey(child.getString("virKey"));
                        getVO.setProfileName(child.getString("profileName"));
                        getVO.setMemo(child.getString("memo"));
                        getVO.setTime(child.getString("time"));
                        getVO.setUserId(child.getString("writer"));
                        getVO.setNation(child.getString("nation"));
                        getVO.setDownload(child.getInt("download"));
                        getVO.setMoney(child.getInt("money"));
                        getVO.setPh1_temp(child.getInt("ph1_temp"));
                        getVO.setPh1_heat(child.getInt("ph1_heat"));
                        getVO.setRp1_temp(child.getInt("rp1_temp"));
                        getVO.setRp1_hp(child.getInt("rp1_hp"));
                        getVO.setHd1_temp(child.getInt("hd1_temp"));
                        getVO.setHd1_hp(child.getInt("hd1_hp"));
                        getVO.setRp2_temp(child.getInt("rp2_temp"));
                        getVO.setRp2_hp(child.getInt("rp2_hp"));
                        getVO.setHd2_temp(child.getInt("hd2_temp"));
                        getVO.setHd2_hp(child.getInt("hd2_hp"));
                        getVO.setRp3_temp(child.getInt("rp3_temp"));
                        getVO.setRp3_hp(child.getInt("rp3_hp"));
                        getVO.setHd3_temp(child.getInt("hd3_temp"));
                        getVO.setHd3_hp(child.getInt("hd3_hp"));
                        getVO.setRp4_temp(child.getInt("rp4_temp"));
                        getVO.setRp4_hp(child.getInt("rp4_hp"));
                        getVO.setHd4_temp(child.getInt("hd4_temp"));
                        getVO.setHd4_hp(child.getInt("hd4_hp"));
                        getVO.setRp5_temp(child.getInt("rp5_temp"));
                        getVO.setRp5_hp(child.getInt("rp5_hp"));
                        getVO.setHd5_temp(child.getInt("hd5_temp"));
                        getVO.setHd5_hp(child.getInt("hd5_hp"));
                        getVO.setRp6_temp(child.getInt("rp6_temp"));
                        getVO.setRp6_hp(child.getInt("rp6_hp"));
                        getVO.setHd6_temp(child.getInt("hd6_temp"));
                        getVO.setHd6_hp(child.getInt("hd6_hp"));

                        // Added after all fields are read, so a failed element is never added half
                        // filled.
                        getVOList.add(getVO);
                    }
                    reader.close();
                    conn.disconnect();
                } else {
                    // Unlike the other list methods, a non-200 status does not leave the list
                    // empty.
                    Log.i("Restore error", Integer.toString(resCode) + resCode);
                    ProfileInfoVO getVO = new ProfileInfoVO();

                    // a single entry with virKey "error" marks a failed restore
                    getVO.setVirKey("error");

                    getVOList.add(getVO);
                }
            }
        } catch (Exception e) {

            Log.i("error", e.toString());
            // Entries parsed before the exception stay in the list, so the marker can follow real
            // profiles; e.g. two good elements and then a bad one give three items, the last with
            // virKey "error".
            ProfileInfoVO getVO = new ProfileInfoVO();
            getVO.setVirKey("error");

            getVOList.add(getVO);
        }

        return getVOList;
    }

    /**
     * Sends ?userId=... and reads "backupInfo" and "backupResult" like setBackUp: "0" gives "yes",
     * anything else "no"; null on non-200 or an empty array, "empty" on exception.
     */
    public String deleteBackUp(String userId) {
        String re = null;
        try {

            StringBuffer mdmServerUrl = new StringBuffer();

            // userId is inserted unencoded.
            String summitParam = "?userId=" + userId;
            mdmServerUrl.append("http://www.server.example/Bipp/" + page);


            URL url = new URL(mdmServerUrl.toString() + summitParam);


            HttpURLConnection conn = (HttpURLConnection) url.openConnection();


            if (conn != null) {
                conn.setConnectTimeout(2000);
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);
                int resCode = conn.getResponseCode();


                if (resCode == HttpURLConnection.HTTP_OK) {

                    BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    String line = null;
                    String body = "";
                    while (((line = reader.readLine()) != null)) {
                        body += line;
                    }
                    JSONObject parent = new JSONObject(body);
                    JSONArray parent2 = parent.getJSONArray("backupInfo");

                    for (int i = 0; i < parent2.length(); i++) {
                        JSONObject child = parent2.getJSONObject(i);

                        // Same yes/no rule as setBackUp, decided by the last element only.
                        if (child.getString("backupResult").equals("0")) {
                            re = "yes";
                        } else {
                            re = "no";
                        }
                    }
                    reader.close();
                    conn.disconnect();
                } else {
                    Log.i("backup error", Integer.toString(resCode));
                }
            }
        } catch (
                Exception e)

        {
            re = "empty";
        }

        return re;
    }
}
