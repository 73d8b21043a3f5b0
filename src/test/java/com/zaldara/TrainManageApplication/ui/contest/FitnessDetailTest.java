/*
 * Opens FitnessDetail directly with the extras its code reads, once for each of the two recorded
 * participants of a fixture contest, and checks the result texts it shows. It then signs through
 * the fixture's signature dialog and checks that the signature is stored and shown. The fake media
 * store is installed before any activity is built. Each pass reads its row fresh from
 * FitnessTestService, so the extras match the stored data.
 */
package com.zaldara.TrainManageApplication.ui.contest;

import static com.zaldara.TrainManageApplication.ui.contest.ContestFixture.text;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.zaldara.TrainManageApplication.FakeMediaStore;
import com.zaldara.TrainManageApplication.R;
import com.zaldara.TrainManageApplication.model.dto.ContestDto;
import com.zaldara.TrainManageApplication.model.dto.FitnessTestDto;
import com.zaldara.TrainManageApplication.service.impl.FitnessTestService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** FitnessDetail is started by nothing: it is opened with the extras its code reads. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FitnessDetailTest {

    @Test
    public void detailShowsResultsAndTakesSignature() throws Exception {
        FakeMediaStore.install();
        ContestDto contest = ContestFixture.recorded();
        String serial = contest.getContest_serial();
        FitnessTestService service = new FitnessTestService(RuntimeEnvironment.getApplication());
        // Per row index: the info text, the run time and the theory text. The second participant
        // shows 0分 for theory, yet both are judged a first fail.
        String[][] expected = {{"张三(1001)", "14:30", "80分"}, {"李四(1002)", "09:30", "0分"}};
        for (int i = 0; i < 2; i++) {
            FitnessTestDto f = service.getAllFitnessTest(serial).get(i);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), FitnessDetail.class)
                    .putExtra("fitnessTest", f).putExtra("name", i == 0 ? "张三" : "李四").putExtra("contestSerial", serial);
            FitnessDetail detail = Robolectric.buildActivity(FitnessDetail.class, intent).setup().get();
            assertEquals(expected[i][0], text(detail, R.id.tv_p_info));
            assertEquals(expected[i][1], text(detail, R.id.tv_3000_point));
            assertEquals(expected[i][2], text(detail, R.id.tv_theory));
            assertEquals("初次不合格", text(detail, R.id.tv_judge));
            // Back stays hidden until a signature exists; after signing, the same button is
            // expected to be visible.
            assertEquals(View.GONE, detail.findViewById(R.id.btn_back).getVisibility());

            assertFalse(ContestFixture.sign(detail).isShowing());
            // Re-reads the row from the service, so this checks the file name that was persisted,
            // not the extra the activity was given.
            assertEquals(f.getParticipator_id() + ".png", service.getAllFitnessTest(serial).get(i).getSign());
            ImageView sign = detail.findViewById(R.id.iv_sign);
            assertEquals(View.VISIBLE, sign.getVisibility());
            assertNotNull(sign.getDrawable());
            assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_back).getVisibility());
        }
    }
}
