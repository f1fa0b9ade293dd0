/*
 * Turns each public method's API name and field list into an asynchronous form POST. post turns
 * name/value pairs into an ApiRequest, and postBean first flattens a CreateRequestBean into such
 * pairs. execute finishes the request, converts it for OkHttp and queues it on the single client
 * built inside the lazily created singleton. On completion, the status, message, headers and body
 * are copied into an ApiResponse for the caller's ApiCallback, while transport errors go to
 * onFailure instead.
 */
package com.brivitra.app.https;

import android.text.TextUtils;

import com.brivitra.app.R;
import com.brivitra.app.alibaba.constant.SdkConstant;
import com.brivitra.app.alibaba.enums.ParamPosition;
import com.brivitra.app.alibaba.model.ApiCallback;
import com.brivitra.app.alibaba.model.ApiRequest;
import com.brivitra.app.alibaba.model.ApiResponse;
import com.brivitra.app.bean.CreateRequestBean;
import com.brivitra.app.utils.SPUtil;
import com.brivitra.app.utils.Utils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 云平台接口。每个方法发一个 POST 到 cloud_host + "/api/" + 方法名，参数放在表单里，
 * 请求头 token 带上登录时保存的 k_token。回调在网络线程上执行，BaseCall 自己切回主线程。
 */
public class HttpApi {
    /**
     * volatile makes a fully built instance visible to every thread that reads it outside the
     * lock.
     */
    private static volatile HttpApi instance;
    private final OkHttpClient mClient;

    private HttpApi() {
        // A request that exceeds either timeout ends in ApiCallback.onFailure with the
        // IOException.
        mClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public static HttpApi getInstance() {
        // Checked twice: the outer test avoids locking once the instance exists, and the inner one
        // stops two threads that both saw null from building two clients.
        if (instance == null) {
            synchronized (HttpApi.class) {
                if (instance == null) {
                    instance = new HttpApi();
                }
            }
        }
        return instance;
    }

    /**
     * params 按 名称,值,名称,值 … 成对给出
     */
    private void post(String name, ApiCallback callback, String... params) {
        ApiRequest request = new ApiRequest("POST", "/api/" + name);
        // Pairs are read two at a time, and a trailing name with no value is dropped, so ("a",
        // "1", "b") sends only a=1; no params gives an empty form.
        for (int i = 0; i + 1 < params.length; i += 2) {
            request.addParam(params[i], params[i + 1], ParamPosition.BODY);
        }
        execute(request, callback);
    }

    /**
     * 把电站参数对象展开成表单字段
     */
    private void postBean(String name, Object bean, ApiCallback callback, String... params) {
        // fastjson turns the bean's readable properties into a JSONObject; the cast assumes the
        // bean serialises as an object, not as an array or a plain value.
        JSONObject fields = (JSONObject) JSON.toJSON(bean);
        // Sized for the explicit pairs plus one name and one value per bean field.
        String[] all = new String[params.length + fields.size() * 2];
        System.arraycopy(params, 0, all, 0, params.length);
        int i = params.length;
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            all[i++] = e.getKey();
            // A null value becomes an empty string instead of the text "null" that String.valueOf
            // would give.
            all[i++] = e.getValue() == null ? "" : String.valueOf(e.getValue());
        }
        post(name, callback, all);
    }

    /**
     * Fills in what every request shares, then runs it asynchronously; the same ApiRequest is both
     * the source of the HTTP request and the object handed back to the callback.
     */
    private void execute(final ApiRequest request, final ApiCallback callback) {
        // Host and token are set on every call, so a token saved after login is picked up by the
        // next request without rebuilding anything.
        request.setHost(Utils.getString(R.string.cloud_host));
        request.addParam(SdkConstant.CLOUDAPI_HEADER_TOKEN, SPUtil.getInstance().getString("k_token"), ParamPosition.HEAD);
        FormBody.Builder form = new FormBody.Builder();
        // getFormParams is a Map, so each name is sent at most once.
        for (Map.Entry<String, String> e : request.getFormParams().entrySet()) {
            form.add(e.getKey(), e.getValue());
        }
        // The URL is host plus path, for example the host followed by "/api/login"; the form
        // fields become the POST body.
        Request.Builder builder = new Request.Builder()
                .url(request.getHost() + request.getPath())
                .post(form.build());
        // header() replaces any earlier value of the same name, so each header is sent once.
        for (Map.Entry<String, String> e : request.getHeaders().entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        // enqueue returns at once, so every public method here returns before any reply arrives.
        mClient.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only transport errors such as a refused connection or a timeout reach here; HTTP
                // error statuses come through onResponse.
                callback.onFailure(request, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Any status code, including 4xx and 5xx, is passed on; the callback has to check
                // the code itself.
                ApiResponse apiResponse = new ApiResponse(response.code());
                apiResponse.setMessage(response.message());
                Headers headers = response.headers();
                for (int i = 0; i < headers.size(); i++) {
                    apiResponse.getHeaders().put(headers.name(i), headers.value(i));
                }
                // The body is read fully into memory and the response closed before the callback
                // runs, so the connection is released even if the callback is slow or throws; a
                // missing body becomes zero bytes.
                apiResponse.setBody(response.body() == null ? new byte[0] : response.body().bytes());
                response.close();
                callback.onResponse(request, apiResponse);
            }
        });
    }

    /*===================== 账号 =====================*/

    public void login(String account, String password, String uuid, String lang, ApiCallback callback) {
        // Nothing here keeps anything from the reply; execute only reads k_token from SPUtil.
        post("login", callback, "account", account, "password", password, "uuid", uuid, "lang", lang);
    }

    /**
     * 邮箱注册
     */
    public void signup(String email, String password, ApiCallback callback) {
        post("signup", callback, "email", email, "password", password);
    }

    public void checkaccount(String account, ApiCallback callback) {
        post("checkaccount", callback, "account", account);
    }

    /**
     * 发送短信验证码，countryCode 是国际区号
     */
    public void sendcode(String countryCode, String mobile, ApiCallback callback) {
        post("sendcode", callback, "countryCode", countryCode, "mobile", mobile);
    }

    public void signUpForPhone(String mobile, String code, String password, String countryCode, ApiCallback callback) {
        post("signUpForPhone", callback, "mobile", mobile, "code", code, "password", password, "countryCode", countryCode);
    }

    /**
     * 手机号找回密码
     */
    public void changephonepwd(String mobile, String code, String password, String lang, ApiCallback callback) {
        post("changephonepwd", callback, "mobile", mobile, "code", code, "password", password, "lang", lang);
    }

    /**
     * 邮箱找回密码
     */
    public void misspwd(String email, ApiCallback callback) {
        post("misspwd", callback, "email", email);
    }

    public void changepwd(String userId, String oldPwd, String newPwd, String lang, ApiCallback callback) {
        post("changepwd", callback, "userId", userId, "oldPwd", oldPwd, "newPwd", newPwd, "lang", lang);
    }

    public void updateuser(String userId, String name, String company, String country, String province, String city,
                           String street, String zip, String lang, ApiCallback callback) {
        // Nine pairs in one call; every address field is sent as given.
        post("updateuser", callback, "userId", userId, "name", name, "company", company, "country", country,
                "province", province, "city", city, "street", street, "zip", zip, "lang", lang);
    }

    public void sendemailcode(String userId, String email, String lang, ApiCallback callback) {
        post("sendemailcode", callback, "userId", userId, "email", email, "lang", lang);
    }

    /**
     * 绑定手机号或邮箱，account 含 @ 时按邮箱处理
     */
    public void bindaccount(String userId, String account, String code, String lang, ApiCallback callback) {
        post("bindaccount", callback, "userId", userId, "account", account, "code", code, "lang", lang);
    }

    public void getUpdateVersion(ApiCallback callback) {
        // Sends no fields, but the request still carries the token header.
        post("getUpdateVersion", callback);
    }

    /**
     * 意见反馈，images 是图片的 Base64
     */
    public void feedback(String userId, String content, String contact, List<String> images, ApiCallback callback) {
        // The images are joined with commas into one field: a null list sends an empty string, and
        // ["a", "b"] sends "a,b".
        post("feedback", callback, "userId", userId, "content", content, "contact", contact,
                "images", images == null ? "" : TextUtils.join(",", images));
    }

    /*===================== 基础数据 =====================*/

    public void country(String lang, ApiCallback callback) {
        // province takes a countryId and city takes a provinceId; all three send lang.
        post("country", callback, "lang", lang);
    }

    public void province(String countryId, String lang, ApiCallback callback) {
        post("province", callback, "countryId", countryId, "lang", lang);
    }

    public void city(String provinceId, String lang, ApiCallback callback) {
        post("city", callback, "provinceId", provinceId, "lang", lang);
    }

    public void timezones(String lang, ApiCallback callback) {
        post("timezones", callback, "lang", lang);
    }

    public void currency(ApiCallback callback) {
        post("currency", callback);
    }

    /**
     * jd and wd are sent exactly as given; no number format is checked here.
     */
    public void getPlantInfoByLocation(String jd, String wd, ApiCallback callback) {
        post("getPlantInfoByLocation", callback, "jd", jd, "wd", wd);
    }

    public void getWeatherInfo(String jd, String wd, String stationId, ApiCallback callback) {
        // Adds stationId to the same jd and wd pair.
        post("getWeatherInfo", callback, "jd", jd, "wd", wd, "stationId", stationId);
    }

    public void getErrorInfo(String msgtype, String errCode, String lang, ApiCallback callback) {
        post("getErrorInfo", callback, "msgtype", msgtype, "errCode", errCode, "lang", lang);
    }

    /*===================== 电站 =====================*/

    /**
     * groupId 为空是全部电站，"0" 是未分组的电站；search 按名称查找；searchType 只认列表页的三种排序
     */
    public void planlist(String userId, String groupId, String page, String size, String search, String searchType, ApiCallback callback) {
        // page and size are strings and are sent without any range check.
        post("planlist", callback, "userId", userId, "groupId", groupId, "page", page, "size", size,
                "search", search, "searchType", searchType);
    }

    /**
     * groupIds 逗号分隔，"-1" 是不按分组过滤；nogroup 为 "true" 时加上未分组的电站
     */
    public void planlistFormultigroup(String userId, String groupIds, String page, String size, String nogroup, String searchType, ApiCallback callback) {
        post("planlistFormultigroup", callback, "userId", userId, "groupIds", groupIds, "page", page, "size", size,
                "nogroup", nogroup, "searchType", searchType);
    }

    public void planlistForstatus(String userId, String status, String page, String size, String searchType, ApiCallback callback) {
        // Same page, size and searchType fields as planlist, with status in place of the group and
        // search fields.
        post("planlistForstatus", callback, "userId", userId, "status", status, "page", page, "size", size, "searchType", searchType);
    }

    public void postion(String userId, ApiCallback callback) {
        post("postion", callback, "userId", userId);
    }

    public void plantDetail(String userId, String stationId, ApiCallback callback) {
        // plantDetail, plantprofile and plantinfo all take the station id; only the latter two
        // send lang.
        post("plantDetail", callback, "userId", userId, "stationId", stationId);
    }

    public void plantprofile(String userId, String stationId, String lang, ApiCallback callback) {
        post("plantprofile", callback, "userId", userId, "stationId", stationId, "lang", lang);
    }

    public void plantinfo(String userId, String stationId, String lang, ApiCallback callback) {
        post("plantinfo", callback, "userId", userId, "stationId", stationId, "lang", lang);
    }

    public void createplant(CreateRequestBean bean, ApiCallback callback) {
        // No explicit pairs precede the bean's fields, unlike updateplant.
        postBean("createplant", bean, callback);
    }

    public void updateplant(String userId, String stationId, String lang, CreateRequestBean bean, ApiCallback callback) {
        // userId, stationId and lang go first, then every bean field; if the bean has a property
        // with one of those names, only one value per name is sent.
        postBean("updateplant", bean, callback, "userId", userId, "stationId", stationId, "lang", lang);
    }

    /**
     * code 是发到电站所有者手机上的验证码
     */
    public void deleteplant(String userId, String stationId, String code, String lang, ApiCallback callback) {
        post("deleteplant", callback, "userId", userId, "stationId", stationId, "code", code, "lang", lang);
    }

    /**
     * 把电站分享给 account（手机号或邮箱）
     */
    public void plantshare(String account, String userId, String stationId, ApiCallback callback) {
        post("plantshare", callback, "account", account, "userId", userId, "stationId", stationId);
    }

    public void cancelshare(String userId, String stationId, String lang, ApiCallback callback) {
        post("cancelshare", callback, "userId", userId, "stationId", stationId, "lang", lang);
    }

    /**
     * date 形如 2024-3-5，不补零
     */
    public void daily(String userId, String stationId, String date, ApiCallback callback) {
        post("daily", callback, "userId", userId, "stationId", stationId, "date", date);
    }

    public void month(String userId, String stationId, String date, ApiCallback callback) {
        post("month", callback, "userId", userId, "stationId", stationId, "date", date);
    }

    public void year(String userId, String stationId, String year, ApiCallback callback) {
        post("year", callback, "userId", userId, "stationId", stationId, "year", year);
    }

    public void threeyears(String userId, String stationId, ApiCallback callback) {
        // Sends no date at all, only the user and the station.
        post("threeyears", callback, "userId", userId, "stationId", stationId);
    }

    public void weekReport(String userId, String stationId, String date, ApiCallback callback) {
        post("weekReport", callback, "userId", userId, "stationId", stationId, "date", date);
    }

    public void errorlist(String userId, String stationId, String lang, ApiCallback callback) {
        post("errorlist", callback, "userId", userId, "stationId", stationId, "lang", lang);
    }

    /*===================== 分组 =====================*/

    public void grouplist(String userId, ApiCallback callback) {
        post("grouplist", callback, "userId", userId);
    }

    public void addgroup(String userId, String name, String lang, ApiCallback callback) {
        post("addgroup", callback, "userId", userId, "name", name, "lang", lang);
    }

    public void deletegroup(String userId, String groupId, String lang, ApiCallback callback) {
        post("deletegroup", callback, "userId", userId, "groupId", groupId, "lang", lang);
    }

    /**
     * plantIds 逗号分隔，groupId 为 "0" 时移出分组
     */
    public void moveplantgroup(String userId, String plantIds, String groupId, ApiCallback callback) {
        post("moveplantgroup", callback, "userId", userId, "plantIds", plantIds, "groupId", groupId);
    }

    public void addplantgroup(String userId, String plantId, String groupId, String token, ApiCallback callback) {
        post("addplantgroup", callback, "userId", userId, "plantId", plantId, "groupId", groupId, "lang", token);
    }

    public void deleteplantgroup(String userId, String plantId, String token, ApiCallback callback) {
        post("deleteplantgroup", callback, "userId", userId, "plantId", plantId, "lang", token);
    }

    /*===================== 设备 =====================*/

    public void devicelist(String userId, String stationId, String lang, ApiCallback callback) {
        post("devicelist", callback, "userId", userId, "stationId", stationId, "lang", lang);
    }

    /**
     * 给电站添加采集器，regCode 是设备的注册码
     */
    public void addpmu(String userId, String stationId, String psno, String regCode, String lang, ApiCallback callback) {
        post("addpmu", callback, "userId", userId, "stationId", stationId, "psno", psno, "regCode", regCode, "lang", lang);
    }

    public void changedevicename(String userId, String stationId, String devno, String name, ApiCallback callback) {
        post("changedevicename", callback, "userId", userId, "stationId", stationId, "devno", devno, "name", name);
    }

    public void deleteinv(String userId, String stationId, String isno, String code, String lang, ApiCallback callback) {
        // Carries a code field, as deleteplant does.
        post("deleteinv", callback, "userId", userId, "stationId", stationId, "isno", isno, "code", code, "lang", lang);
    }

    public void deletepmu(String userId, String stationId, String psno, String regCode, String lang, ApiCallback callback) {
        // Sends the same fields as addpmu.
        post("deletepmu", callback, "userId", userId, "stationId", stationId, "psno", psno, "regCode", regCode, "lang", lang);
    }

    public void getInvPower(String stationId, String isno, ApiCallback callback) {
        // One of the device calls that send no userId.
        post("getInvPower", callback, "stationId", stationId, "isno", isno);
    }

    public void inverterVpv(String userId, String stationId, String isno, String date, ApiCallback callback) {
        // The seven inverter curve calls send the same four fields and differ only in the API
        // name.
        post("inverterVpv", callback, "userId", userId, "stationId", stationId, "isno", isno, "date", date);
    }

    public void inverterIpv(String userId, String stationId, String isno, String date, ApiCallback callback) {
        post("inverterIpv", callback, "userId", userId, "stationId", stationId, "isno", isno, "date", date);
    }

    public void inverterPpv(String userId, String stationId, String isno, String date, ApiCallback callback) {
        post("inverterPpv", callback, "userId", userId, "stationId", stationId, "isno", isno, "date", date);
    }

    public void inverterVac(String userId, String stationId, String isno, String date, ApiCallback callback) {
        post("inverterVac", callback, "userId", userId, "stationId", stationId, "isno", isno, "date", date);
    }

    public void inverterIac(String userId, String stationId, String isno, String date, ApiCallback callback) {
        post("inverterIac", callback, "userId", userId, "stationId", stationId, "isno", isno, "date", date);
    }

    public void inverterFac(String userId, String stationId, String isno, String date, ApiCallback callback) {
        post("inverterFac", callback, "userId", userId, "stationId", stationId, "isno", isno, "date", date);
    }

    public void inverterTemperature(String userId, String stationId, String isno, String date, ApiCallback callback) {
        post("inverterTemperature", callback, "userId", userId, "stationId", stationId, "isno", isno, "date", date);
    }

    public void energyDaily(String userId, String stationId, String isno, String date, ApiCallback callback) {
        // Same four fields as the inverter curve calls.
        post("energyDaily", callback, "userId", userId, "stationId", stationId, "isno", isno, "date", date);
    }

    /**
     * type "1" 采集器，"2" 逆变器
     */
    public void checkDeviceVersion(String stationId, String type, String devno, ApiCallback callback) {
        post("checkDeviceVersion", callback, "stationId", stationId, "type", type, "devno", devno);
    }

    /**
     * 远程控制：type 是命令（safety、switch、setscan、setmeter、UpdateInvFW、UpdateMintorFW），value 是命令内容
     */
    public void remoteControl(String stationId, String psno, String isno, String type, String value, String verify, ApiCallback callback) {
        // verify is forwarded unchanged alongside the command and its value.
        post("remoteControl", callback, "stationId", stationId, "psno", psno, "isno", isno, "type", type,
                "value", value, "verify", verify);
    }

    public void get4GInfo(String devno, ApiCallback callback) {
        // Identified by devno alone; no station or user is sent.
        post("get4GInfo", callback, "devno", devno);
    }

    /**
     * 取设备的云端连接信息，reg 由序列号算出
     */
    public void getDevFromClond(String psn, String reg, ApiCallback callback) {
        post("getDevFromClond", callback, "psn", psn, "reg", reg);
    }

    public void checkTime(String psn, String sign, ApiCallback callback) {
        // sign is forwarded as given; nothing in this class computes it.
        post("checkTime", callback, "psn", psn, "sign", sign);
    }
}
