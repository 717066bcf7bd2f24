/*
 * Opens the doctor profile for pairs of doctor id and class and reduces each outcome to one
 * string. That string is the name and hospital when the profile loads, or else the toast text. A
 * single test then covers a pet vet, a plant expert and a lookup under the wrong class.
 */
package com.rentarix.jingnong.homepage.home_zoo_hospital.activity;

import static com.rentarix.jingnong.TestBackend.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZooAquaticDoctorXqTest {

    /** The profile's name once loaded, or the server's message. */
    private static String open(String doctorId, String doctorClass) throws Exception {
        TestBackend.start();
        // open is called several times in one test, so the previous call's toast is cleared;
        // otherwise it would end the wait at once and be returned.
        ShadowToast.reset();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZooAquaticDoctorXq.class)
                .putExtra("doctorId", doctorId).putExtra("class", doctorClass);
        final ZooAquaticDoctorXq activity = Robolectric.buildActivity(ZooAquaticDoctorXq.class, intent).setup().get();
        final TextView name = (TextView) activity.findViewById(R.id.doctor_xq_name);
        // Waits for either the name to be filled in or a toast to appear.
        TestBackend.waitFor(() -> name.length() > 0 || ShadowToast.getLatestToast() != null);
        // The hospital is read from the whole window's view tree, while the name comes from the
        // TextView already found.
        return name.length() > 0 ? name.getText() + " " + text(activity.getWindow().getDecorView(), R.id.doctor_xq_hospital)
                : ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void eachKindOfDoctorShowsItsProfileAndADoctorOfTheOtherKindIsNotFound() throws Exception {
        assertEquals("王立 城东宠物医院", open("1", "1"));
        assertEquals("陈禾 农科院植保所", open("4", "2"));
        // Doctor 4 exists under class 2 but not under class 1, so the server answers with its
        // not-found message.
        assertEquals("医师不存在", open("4", "1"));
    }
}
