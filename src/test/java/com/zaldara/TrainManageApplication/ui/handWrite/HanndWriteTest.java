/*
 * Drives the signature pad activity for the first two fitness tests of a recorded contest. It
 * checks that OK on an empty pad only toasts, that cancel wipes the strokes, and that a drawn
 * signature becomes a decodable PNG named by participant id in the contest's private directory.
 * Reading back through the service confirms the saved path became that test's sign value, and the
 * activity must be finishing. Each pass builds a fresh activity from an intent carrying the DTO
 * and the serial.
 */
package com.zaldara.TrainManageApplication.ui.handWrite;

import static com.zaldara.TrainManageApplication.ui.contest.ContestFixture.click;
import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;

import com.zaldara.TrainManageApplication.R;
import com.zaldara.TrainManageApplication.model.dto.ContestDto;
import com.zaldara.TrainManageApplication.model.dto.FitnessTestDto;
import com.zaldara.TrainManageApplication.service.impl.FitnessTestService;
import com.zaldara.TrainManageApplication.ui.contest.ContestFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** HanndWrite is started by nothing: it is opened with the extras its code reads. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HanndWriteTest {

    @Test
    public void padSavesSignatureIntoContestFolder() throws Exception {
        ContestDto contest = ContestFixture.recorded();
        String serial = contest.getContest_serial();
        FitnessTestService service = new FitnessTestService(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 2; i++) {
            // The list is fetched again each pass, and get(i) throws unless the recorded fixture
            // holds at least two fitness tests.
            FitnessTestDto f = service.getAllFitnessTest(serial).get(i);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), HanndWrite.class)
                    .putExtra("fitnessTest", f).putExtra("contestSerial", serial);
            HanndWrite pad = Robolectric.buildActivity(HanndWrite.class, intent).setup().get();
            LinePathView line = pad.findViewById(R.id.line_view);

            // OK before any stroke must toast and neither save nor close.
            click(pad, R.id.bt_ok);
            assertEquals("您没有签名~", ShadowToast.getTextOfLatestToast());
            ContestFixture.draw(line);
            // Cancel must reset the touched flag, so only the second drawing reaches the file.
            click(pad, R.id.bt_cancel);
            assertFalse(line.getTouched());
            ContestFixture.draw(line);
            click(pad, R.id.bt_ok);

            File png = new File(pad.getDir(serial, Context.MODE_PRIVATE), f.getParticipator_id() + ".png");
            assertTrue(png.exists());
            assertNotNull(BitmapFactory.decodeFile(png.getPath()));
            // A fresh service read proves the path was stored, not just set on the DTO passed in
            // the intent.
            assertEquals(png.getPath(), service.getAllFitnessTest(serial).get(i).getSign());
            assertTrue(pad.isFinishing());
        }
    }
}
