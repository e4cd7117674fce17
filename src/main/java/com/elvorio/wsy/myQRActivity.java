/*
 * Screen that shows the logged-in user's name, portrait and QR code images, and closes when back
 * is tapped. onCreate inflates the layout and then calls initView before initData, because
 * initData loads images into the fields that initView assigns. Both methods read the shared
 * myglobal user, and the llWeixin row with its QR image is shown and loaded only when
 * MyUtil.isValid accepts the user's weixin value.
 */
package com.elvorio.wsy;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.selrivo.MyUtil;
import org.selrivo.imageview.round.RoundedImageView;
import org.selrivo.net.NetConfiguration;

public class myQRActivity extends MyBaseActivity {
    RoundedImageView iv_photo;
    TextView tvName;
    ImageView ivQR1,ivQR2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_qr);

        initView();
        initData();
    }

    void initView() {
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText("我的二维码");
        RelativeLayout btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);
        iv_photo = findViewById(R.id.iv_photo);
        tvName = findViewById(R.id.tvName);
        ivQR1 = findViewById(R.id.ivQR1);
        ivQR2 = findViewById(R.id.ivQR2);

        // Each QR image becomes a square half of the screen width left after 40dp; a 1080px screen
        // at density 3 gives (1080 - 120) / 2 = 480px.
        int widtheRP=(myglobal.SCR_WIDTH- MyUtil.convertDipToPixels(mContext, 40))/2;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ivQR1.getLayoutParams();
        // The cast requires the images to sit in a LinearLayout; when the params are null, the
        // size from the layout file is kept.
        if(lp!= null) {
            lp.width = widtheRP;
            lp.height = widtheRP;
            ivQR1.setLayoutParams(lp);
        }
        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) ivQR2.getLayoutParams();
        if(lp2!= null) {
            lp2.width = widtheRP;
            lp2.height = widtheRP;
            ivQR2.setLayoutParams(lp2);
        }

        if(MyUtil.isValid( myglobal.user.getWeixin() )){
            findViewById(R.id.llWeixin).setVisibility(View.VISIBLE);
        }else{
            findViewById(R.id.llWeixin).setVisibility(View.GONE);
        }
    }

    void initData(){
        tvName.setText(myglobal.user.getUserName());
        // The portrait is requested with the potraitSize dimension as both width and height.
        showImageByLoader( NetConfiguration.getPortraitURL(myglobal.user.getUserIdx(),0,true,(int) getResources().getDimension(R.dimen.potraitSize),(int) getResources().getDimension(R.dimen.potraitSize)),iv_photo,optionsPortrait,GlobalConst.IMG_RAW);
        if(MyUtil.isValid( myglobal.user.getWeixin() )){
            showImageByLoader( myglobal.user.getWeixinQR(),ivQR1,optionsBanner,1);
        }
        // The second QR image always loads, built from the user index with a literal platformId in
        // the query instead of UtilsMe.getQrcodeUrl.
        showImageByLoader( "http://app.example:80/YAChatManage/clientAPI/checkQRCodeUrl?platformId=41&kind=0&idx="+myglobal.user.getUserIdx(),ivQR2,optionsBanner,1);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled; any other registered view falls through without effect.
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
        }
    }
}
