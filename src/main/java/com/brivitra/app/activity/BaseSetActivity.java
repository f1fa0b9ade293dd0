/*
 * Shows and edits the profile tied to the stored user ID: name, company, street, city, postcode,
 * country and province, prefilled from SPUtil values under k_u_* keys. onCreate loads those values
 * first, then starts two lookups that turn the stored country and province codes into display
 * names from server lists. Tapping country or province opens RegionsListActivity for a result, and
 * onActivityResult writes the chosen code and name back into the form. The editor button sends
 * every field to updateuser and, only on success, copies the sent values back into SPUtil so the
 * next visit prefills them.
 */
package com.brivitra.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivitra.app.R;
import com.brivitra.app.alibaba.model.ApiRequest;
import com.brivitra.app.alibaba.model.ApiResponse;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.bean.CountryBean;
import com.brivitra.app.constant.Default;
import com.brivitra.app.https.BaseCall;
import com.brivitra.app.https.CallBackModule;
import com.brivitra.app.https.ErrorCode;
import com.brivitra.app.https.HttpApi;
import com.brivitra.app.utils.SPUtil;
import com.brivitra.app.utils.Utils;

import java.util.List;

public class BaseSetActivity extends BaseActivity implements View.OnClickListener {


    private TextView title;
    private ImageView left;
    private EditText tvCompany;
    private EditText tvName;
    private EditText tvPostcode;
    private EditText tvStreet;
    private TextView tvCity;
    private TextView province;
    private Button editor;
    private TextView country;
    private SPUtil mSPUtil;
    /**
     * Numeric region codes are kept apart from the displayed labels; the codes, not the labels,
     * are what setPerData sends and what getCountry and getPro match against.
     */
    private int provinceCode;
    private int countryCode;
    private String userID;

    /**
     * Name returned by the last province pick, reset to null when a different country is chosen.
     */
    private String provinceName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_set);
        mSPUtil = SPUtil.getInstance();
        initView();
        initData();
        initListener();
        // These two calls come after initData because both compare list entries against
        // countryCode and provinceCode, and getPro also sends countryCode to pick which province
        // list to fetch.
        getCountry();
        getPro();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2005 is the only result code handled from the region picker; any other result, such as
        // the default one when the user backs out, leaves the form unchanged.
        if (resultCode == 2005) {
            switch (requestCode) {
                case 1005:
                    int newCountryCode = data.getIntExtra("country_id", 0);
                    // A province belongs to one country, so choosing a different country clears
                    // the province code, name and label; e.g. going from country 3 to 7 resets
                    // provinceCode to 0, while choosing 3 again keeps the province.
                    if (newCountryCode != countryCode) {
                        provinceCode = 0;
                        provinceName = null;
                        province.setText("");
                    }
                    countryCode = newCountryCode;
                    country.setText(data.getStringExtra("region_name"));
                    break;
                case 1006:
                    // The picker returns the province code under the same country_id extra it uses
                    // for countries.
                    provinceCode = data.getIntExtra("country_id", 0);
                    provinceName = data.getStringExtra("region_name");
                    province.setText(provinceName);
                    break;
            }

        }
    }

    private void initView() {
        title = (TextView) findViewById(R.id.tv_title);
        left = (ImageView) findViewById(R.id.iv_titlebar_left);
        tvName = (EditText) findViewById(R.id.name);
        tvCompany = (EditText) findViewById(R.id.company);
        tvStreet = (EditText) findViewById(R.id.street);
        tvPostcode = (EditText) findViewById(R.id.postcode);
        country = (TextView) findViewById(R.id.country);
        province = (TextView) findViewById(R.id.province);
        tvCity = (TextView) findViewById(R.id.city);
        editor = (Button) findViewById(R.id.editor);
    }


    private void initData() {
        title.setText(Utils.getString(R.string.person_set));
        tvName.setText(mSPUtil.getString("k_u_name"));
        tvCompany.setText(mSPUtil.getString("k_u_company"));
        tvCity.setText(mSPUtil.getString("k_u_city"));
        tvPostcode.setText(mSPUtil.getString("k_u_zip"));
        tvStreet.setText(mSPUtil.getString("k_u_street"));
        // Country and province codes are stored as strings and parsed here; setPerData turns them
        // back into strings with String.valueOf before sending and storing them.
        countryCode = Integer.valueOf(mSPUtil.getString("k_u_country"));
        provinceCode = Integer.valueOf(mSPUtil.getString("k_u_province"));
        // The user ID is read under the key "-1", the same key ChangePasswordActivity passes to
        // changepwd.
        userID = mSPUtil.getString("-1");
    }

    private void initListener() {
        left.setOnClickListener(this);
        country.setOnClickListener(this);
        province.setOnClickListener(this);
        editor.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_titlebar_left:
                finish();
                break;
            case R.id.country:
                intent = new Intent(mContext, RegionsListActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 1005);
                break;
            case R.id.province:
                intent = new Intent(mContext, RegionsListActivity.class);
                intent.putExtra("type", 2);
                // Type 2 plus the current countryCode in the regioncodo extra marks a province
                // pick, against type 1 for a country pick; request codes 1006 and 1005 route the
                // answers in onActivityResult.
                intent.putExtra("regioncodo", String.valueOf(countryCode));
                startActivityForResult(intent, 1006);
                break;
            case R.id.editor:
                setPerData();

                break;
        }

    }

    private void setPerData() {
        // Text fields are trimmed, so a field holding only spaces is sent as an empty string;
        // nothing is checked before the request.
        final String name = tvName.getText().toString().trim();
        final String company = tvCompany.getText().toString().trim();
        final String country = String.valueOf(countryCode);
        final String pro = String.valueOf(provinceCode);
        final String city = tvCity.getText().toString().trim();
        final String street = tvStreet.getText().toString().trim();
        final String zip = tvPostcode.getText().toString().trim();


        // This request passes Default.LOCAL_LANGUAGE, while getCountry passes the language string
        // resource.
        HttpApi.getInstance().updateuser(userID, name, company, country, pro, city, street, zip, Default.LOCAL_LANGUAGE, new BaseCall() {


            @Override
            public void onError(ApiRequest request, final Exception e) {
                // Toasts go through runOnUiThread so they run on the main thread whichever thread
                // delivers the callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showShort(e.toString());
                    }
                });
            }

            @Override
            public void onNetWorkResponse(final CallBackModule response, ApiRequest request, ApiResponse apiResponse) {
                if (response.isSuccess()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showShort(Utils.getString(R.string.editor_success));
                        }
                    });
                    // Stored values are overwritten only after the server reports success, so a
                    // failed update leaves the stored profile unchanged and the next visit
                    // prefills the old values.
                    SPUtil.getInstance().addString("k_u_name",name);
                    SPUtil.getInstance().addString("k_u_company",company);
                    SPUtil.getInstance().addString("k_u_city",city);
                    SPUtil.getInstance().addString("k_u_zip",zip);
                    SPUtil.getInstance().addString("k_u_street",street);
                    SPUtil.getInstance().addString("k_u_country",country);
                    SPUtil.getInstance().addString("k_u_province",pro);
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showShort(ErrorCode.getInstance().errorMsg(response.getStatus_code()));
                        }
                    });
                }
            }
        });

    }


    private void getCountry() {

        HttpApi.getInstance().country(Utils.getString(R.string.language), new BaseCall() {
            @Override
            public void onNetWorkResponse(CallBackModule module, ApiRequest request, ApiResponse response) {
                if (module.isSuccess()) {
                    try {
                        // The reply is mapped to CountryBean; a parse failure or a null anywhere
                        // along getData().getList() is caught and printed, leaving the country
                        // label unchanged.
                        List<CountryBean.DataBean.ListBean> list = module.toBean(CountryBean.class).getData().getList();
                        for (final CountryBean.DataBean.ListBean b : list) {
                            // Countries are matched on val1 against countryCode; the first match
                            // sets the label and ends the loop, and with no match the label keeps
                            // its text.
                            if (b.getVal1() == countryCode) {
                                Utils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        country.setText(b.getContext());
                                    }
                                });
                                break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }


            @Override
            public void onError(ApiRequest request, Exception e) {

            }
        });
    }


    private void getPro() {

        // The province list is fetched for the country code loaded in initData, not for one picked
        // later in onActivityResult.
        HttpApi.getInstance().province(String.valueOf(countryCode), Default.LOCAL_LANGUAGE, new BaseCall() {
            @Override
            public void onNetWorkResponse(CallBackModule module, ApiRequest request, ApiResponse response) {
                if (module.isSuccess()) {
                    try {
                        List<CountryBean.DataBean.ListBean> list = module.toBean(CountryBean.class).getData().getList();
                        for (final CountryBean.DataBean.ListBean b : list) {
                            // Provinces are matched on val2 against provinceCode, unlike
                            // countries, which match on val1; the first match wins.
                            if (b.getVal2() == provinceCode) {
                                Utils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        province.setText(b.getContext());
                                    }
                                });
                                break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }


            @Override
            public void onError(ApiRequest request, Exception e) {

            }
        });
    }


}
