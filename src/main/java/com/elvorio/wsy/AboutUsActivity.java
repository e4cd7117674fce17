/*
 * Shows a list of about-us entries fetched from the server, together with the app's version name.
 * init wires the views and the list adapter, sends a request tagged type 1 through RetrofitUtils
 * with handler as its callback, and shows the waiting view. The handler hides the waiting view,
 * checks the reply, and turns each element of "aboutUsList" into a UsDetailItem appended to
 * arrItems, which MyAdapter renders. Tapping a row opens the entry's toUrl in
 * WebviewTabPageActivity when it shares the scheme and host of a fixed shop address, and otherwise
 * in webviewActivity.
 */
package com.elvorio.wsy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elvorio.wsy.items.UsDetailItem;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.selrivo.ConfigInfo;
import org.selrivo.net.CallUtils;
import org.selrivo.net.NetConfiguration;
import org.selrivo.net.RetrofitUtils;

public class AboutUsActivity extends UIBaseActivity {
    private TextView versionCodeTextView;
    private ListView listView;
    private MyAdapter adapter;
    /**
     * One list is shared by three parts: the handler writes to it, while MyAdapter and the click
     * listener read it, so a ListView position indexes straight into it.
     */
    private List<UsDetailItem> arrItems;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        init();
    }
    private void init() {
        waitingBox = this.findViewById(R.id.section_progress);
        // Bringing the waiting box to the front lets it draw above the list once it is shown; it
        // stays hidden until showWaitingView runs at the end of init.
        waitingBox.bringToFront();
        waitingBox.setVisibility(View.GONE);
        // The list must exist before setAdapter, because the ListView asks the adapter for
        // getCount as soon as the adapter is attached.
        arrItems=new ArrayList<UsDetailItem>();
        findViewById(R.id.btnBack).setOnClickListener(this);
        ((TextView)findViewById(R.id.tvTitle)).setText(R.string.label_about_us);
        versionCodeTextView= findViewById(R.id.version_code_aboutus_tv);
        // Concatenating with "" turns whatever getVersionName returns into text, so a null result
        // shows as "null".
        versionCodeTextView.setText(""+Utils.getVersionName(this));
        listView= findViewById(R.id.detail_us_lv);
        adapter=new MyAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The position is valid for arrItems because the adapter reads the same list; a
                // null toUrl would throw at startsWith below.
                String linkPath=arrItems.get(position).toUrl;
                //商城链接的协议和主机部分
                String shopUrl="https://mall.example/weixinpl/mshop/";
                // Splitting on "/" gives "https:" at index 0, an empty string at index 1 between
                // the two slashes, and the host at index 2, so linkStart becomes "https:" + "//" +
                // host.
                String linkStart=shopUrl.split("/")[0]+"//"+shopUrl.split("/")[2];
                Intent it;
                // This is only a prefix test, so any path under that scheme and host goes to the
                // tab page; an http link or another host goes to webviewActivity, which gets no
                // WEB_IF_NOHOME flag.
                if(linkPath.startsWith(linkStart)){
                    it = new Intent(mContext, WebviewTabPageActivity.class);
                    it.putExtra(GlobalConst.WEB_LOAD_URL,linkPath);
                    it.putExtra(GlobalConst.WEB_IF_NOHOME,true);
                    it.putExtra(GlobalConst.WEB_IF_HIDE_TOPRIGHT_ALL,true);
                }else{
                    it = new Intent(mContext, webviewActivity.class);
                    it.putExtra(GlobalConst.WEB_LOAD_URL,linkPath);
                    it.putExtra(GlobalConst.WEB_IF_HIDE_TOPRIGHT_ALL,true);
                }
                startActivity(it);
            }
        });
        // Type 1 tags this request so that case 1 in the handler's switch picks up the reply; the
        // handler is passed in so the result comes back through handleMessage.
        CallUtils.getAboutUs getAboutUsMethod=RetrofitUtils.createApi(this, CallUtils.getAboutUs.class);
        int type= 1;
        RetrofitUtils.Request(mContext,type,getAboutUsMethod.getCall(ConfigInfo.platformId),handler);
        // The waiting view is hidden at the start of handleMessage whatever the outcome, so each
        // request shown here needs a matching reply message.
        showWaitingView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnBack:
                finish();
                break;
        }
    }
    /**
     * The Handler's no-argument constructor binds it to the looper of the thread that builds the
     * activity, so handleMessage runs on the UI thread, where touching views and the adapter is
     * allowed.
     */
    public Handler handler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(mContext!=null){
                hideWaitingView();
                // Missing bundle keys give 0 for the two ints and null for content.
                int type= msg.getData().getInt("type");
                int state= msg.getData().getInt("state");
                String response = msg.getData().getString("content");
                JSONObject jsContentObj=null;
                //判断返回状态：1 网络异常，2 返回数据非json，0 成功
                if (state != NetConfiguration.NET_RESULT_ERROR_SERVER) {
                    // state is preset to the content error so that a failed parse leaves it there;
                    // any incoming state other than the server error is re-derived here from
                    // whether the body parses. A null or non-JSON body throws and is caught below.
                    state = NetConfiguration.NET_RESULT_ERROR_CONTENT;
                    try {
                        jsContentObj = new JSONObject(response);
                        if (jsContentObj != null) {
                            state = NetConfiguration.NET_RESULT_OK; // 请求返回成功数据
                        } else {
                            state = NetConfiguration.NET_RESULT_ERROR_CONTENT; // 返回数据非json
                        }
                    } catch (Exception e) {
                        state = NetConfiguration.NET_RESULT_ERROR_CONTENT;
                    }
                }
                //判断是否有数据
                if (state == NetConfiguration.NET_RESULT_ERROR_SERVER) {  // 网络异常
                    Toast.makeText(mContext, R.string.error_msg_network, Toast.LENGTH_SHORT).show();
                }else if (state == NetConfiguration.NET_RESULT_ERROR_CONTENT) {  // 返回数据非json
                    Toast.makeText(mContext, R.string.error_msg_content, Toast.LENGTH_SHORT).show();
                }else {
                    // Only type 1 is handled; a reply of any other type passes through without
                    // visible effect.
                    switch (type) {
                        case 1://关于我们
                            try {
                                String result = jsContentObj.getString(GlobalConst._STATUS);
                                if ((result != null) && result.equals(GlobalConst.RESULT_OK)) {
                                    // getJSONArray throws JSONException when the key is missing or
                                    // is not an array, which the catch below reports as a content
                                    // error. Items are appended to whatever arrItems already
                                    // holds.
                                    JSONArray array=jsContentObj.getJSONArray("aboutUsList");
                                    int length=array.length();
                                    for (int inc=0;inc<length;inc++){
                                        JSONObject obj=array.getJSONObject(inc);
                                        UsDetailItem item=new UsDetailItem();
                                        item.setPropertys(obj);
                                        arrItems.add(item);
                                    }
                                    // Notifying once after the loop redraws the list a single
                                    // time, not once per item.
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // A reply without the message field also throws and ends in
                                    // the content-error toast.
                                    String message = jsContentObj.getString(GlobalConst._MSG);
                                    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e ) {
                                Toast.makeText(mContext, R.string.error_msg_content, Toast.LENGTH_SHORT).show();
                                e.printStackTrace();
                            }
                            break;
                    }
                }
            }
        }
    };

    /**
     * Kept as the row view's tag, so a recycled row reaches its TextView without another
     * findViewById.
     */
    private class ViewHolder {
        TextView name;
    }
    private class MyAdapter extends BaseAdapter {
        LayoutInflater mInflater;

        public MyAdapter() { //构造函数
            mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return arrItems.size();
        }

        @Override
        public UsDetailItem getItem(int position) {
            return arrItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            UsDetailItem item= getItem(position);//当前项的Item
            ViewHolder holder;
            // AutoUtils.autoSize runs only on newly inflated rows, because a recycled row was
            // already resized when it was first inflated.
            if (convertView == null) { //如果无法复用
                convertView = mInflater.inflate(R.layout.list_item_aboutusdetailes, null);

                holder = new ViewHolder();
                holder.name = convertView.findViewById(R.id.name_aboutusdetail_tv);
                convertView.setTag(holder);
                AutoUtils.autoSize(convertView);
            }
            else{
                holder = (ViewHolder) convertView.getTag();
            }
            // Appending "" shows a null title as the text "null" and avoids passing null to
            // setText.
            holder.name.setText(item.title+"");
            return convertView;
        }
    }
}
