/*
 * Requests one doctor's profile using the "class" and "doctorId" extras. On a reply with status 1,
 * it fills the picture, name, speciality, hospital, star rating and rating text from data. Any
 * other status toasts the server's msg and returns before any view is filled, and a failed request
 * toasts its message.
 */
package com.rentarix.jingnong.homepage.home_zoo_hospital.activity;

import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hedgehog.ratingbar.RatingBar;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.base.BaseActivity;
import com.rentarix.jingnong.homepage.home_zoo_hospital.bean.ZooAquaticDoctorXqBean;
import com.rentarix.jingnong.utils.ApiInterface;
import com.rentarix.jingnong.utils.HttpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * One doctor's profile by "doctorId": a vet when "class" is "1", a plant doctor when it is "2".
 */
public class ZooAquaticDoctorXq extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zoo_aquatic_doctor_xq;
    }

    @Override
    protected void initView() {
        initToolbar("医师详情");
        setBackIcon(R.mipmap.bai_back_icon);
        // Declared final so the callback can use it to choose the name field; the same value is
        // also sent as the class parameter.
        final String doctorClass = getIntent().getStringExtra("class");
        Map<String, String> params = new HashMap<>();
        params.put("class", doctorClass);
        params.put("id", getIntent().getStringExtra("doctorId"));
        HttpUtil.get(ApiInterface.HOSPITAL_DOCTOR, params, new HttpUtil.Callback() {
            @Override
            public void onSuccess(String body) {
                ZooAquaticDoctorXqBean bean = new Gson().fromJson(body, ZooAquaticDoctorXqBean.class);
                if (bean.getStatus() != 1) {
                    Toast.makeText(ZooAquaticDoctorXq.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Class "2" shows botany_name, and any other class, including a missing one, shows
                // doctor_name. pjf is parsed to a float for the stars and also shown as text; for
                // example, "4.5" gives setStar(4.5f) and the text 4.5.
                ZooAquaticDoctorXqBean.DataBean doctor = bean.getData();
                // main_picture is a path appended to a fixed host; if the image fails to load,
                // default_error is shown instead.
                Glide.with(ZooAquaticDoctorXq.this).load("http://www.ag.example/" + doctor.getMain_picture())
                        .error(R.mipmap.default_error).into((ImageView) findViewById(R.id.doctor_xq_im));
                ((TextView) findViewById(R.id.doctor_xq_name)).setText("2".equals(doctorClass) ? doctor.getBotany_name() : doctor.getDoctor_name());
                ((TextView) findViewById(R.id.doctor_xq_speciality)).setText(doctor.getSpeciality());
                ((TextView) findViewById(R.id.doctor_xq_hospital)).setText(doctor.getHospital());
                ((RatingBar) findViewById(R.id.doctor_xq_ratingbar)).setStar(Float.parseFloat(doctor.getPjf()));
                ((TextView) findViewById(R.id.doctor_xq_pjf)).setText(doctor.getPjf());
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(ZooAquaticDoctorXq.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
