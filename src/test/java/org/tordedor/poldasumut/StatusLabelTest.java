/*
 * Checks the status label each of the four card adapters gives for each status code. labels binds
 * every item into one reused holder, so a label or detail button left over from the previous item
 * would show up as a wrong result. The last test aims at exactly that, with a visible detail
 * button followed by a card that has none. CODES covers 0 through 7 and 9.
 */
package org.tordedor.poldasumut;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.tordedor.poldasumut.adapter.CardAdapterPendaftaranSIM;
import org.tordedor.poldasumut.adapter.CardAdapterSIM;
import org.tordedor.poldasumut.adapter.CardAdapterSKCK;
import org.tordedor.poldasumut.adapter.CardAdapterSPKT;
import org.tordedor.poldasumut.model.SIM;
import org.tordedor.poldasumut.model.SKCK;
import org.tordedor.poldasumut.model.SPKT;

@RunWith(RobolectricTestRunner.class)
public class StatusLabelTest {

    /**
     * The order matters, because labels reports the detail button only for the first three
     * positions, which here hold codes 1, 2 and 0.
     */
    private static final String[] CODES = {"1", "2", "0", "3", "4", "5", "6", "7", "9"};
    private final Context context = RuntimeEnvironment.getApplication();

    /** Binds every row into one holder, as a recycled card is; returns each row's status label and detail button. */
    private static <VH extends RecyclerView.ViewHolder> List<String> labels(RecyclerView.Adapter<VH> adapter) {
        // One holder is created with a FrameLayout as parent and view type 0, then bound to each
        // position in turn, as a recycled card is.
        VH holder = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            adapter.bindViewHolder(holder, i);
            String label = AppTestBase.text(holder.itemView, R.id.tvStatus);
            TextView detail = holder.itemView.findViewById(R.id.itemDetail);
            // The suffix reads "[text]" when the button is visible and "[]" when it is not.
            // Layouts without an itemDetail view keep bare labels, as the registration, SKCK and
            // SPKT expectations show.
            if (detail != null && i < 3) {
                label += detail.getVisibility() == View.VISIBLE ? " [" + detail.getText() + "]" : " []";
            }
            out.add(label);
        }
        return out;
    }

    @Test
    public void simApplicationLabelsAndDetailButton() {
        List<SIM> list = new ArrayList<>();
        for (String code : CODES) {
            SIM sim = new SIM();
            sim.setStatus(code);
            list.add(sim);
        }
        // Codes 1 and 2 show the button with the schedule and score texts, and code 0 hides it.
        // Codes 3 to 9 use fixed labels, with 9 the last step.
        assertEquals(List.of("diproses [Lihat Jadwal]", "selesai [Lihat Nilai]", "Baru []", "Batal", "Ujian Teori",
                "Ujian Simulasi", "Ujian Praktek 1", "Ujian Praktek 2", "Pemotretan dan Pengambilan SIM"),
                labels(new CardAdapterSIM(list, context)));
    }

    @Test
    public void simRegistrationLabels() {
        List<SIM> list = new ArrayList<>();
        for (String code : CODES) {
            SIM sim = new SIM();
            sim.setStatus(code);
            list.add(sim);
        }
        // The codes are the same as for the application card, but code 1 reads "ditangani" and
        // this card has no detail button.
        assertEquals(List.of("ditangani", "selesai", "Baru", "Batal", "Ujian Teori", "Ujian Simulasi",
                "Ujian Praktek 1", "Ujian Praktek 2", "Pemotretan dan Pengambilan SIM"),
                labels(new CardAdapterPendaftaranSIM(list, context)));
    }

    @Test
    public void skckLabels() {
        List<SKCK> list = new ArrayList<>();
        for (String code : new String[] {"0", "1", "2", "3", "9"}) {
            SKCK skck = new SKCK();
            skck.setStatus(code);
            list.add(skck);
        }
        // Codes 3 and 9 both map to "Batal".
        assertEquals(List.of("Baru", "Diproses", "Selesai", "Batal", "Batal"), labels(new CardAdapterSKCK(list, context)));
    }

    @Test
    public void spktLabels() {
        List<SPKT> list = new ArrayList<>();
        for (String code : new String[] {"0", "1", "2", "3", "9"}) {
            SPKT spkt = new SPKT();
            spkt.setStatus(code);
            list.add(spkt);
        }
        // SPKT differs from SKCK only in the label for code 1.
        assertEquals(List.of("Baru", "Ditangani", "Selesai", "Batal", "Batal"), labels(new CardAdapterSPKT(list, context)));
    }

    @Test
    public void simCardReboundForAnApplicationWithoutScheduleOrScoreHidesTheDetailButton() {
        List<SIM> list = new ArrayList<>();
        for (String code : new String[] {"2", "3", "1"}) {
            SIM sim = new SIM();
            sim.setStatus(code);
            list.add(sim);
        }
        // Code 3 comes right after code 2, whose button was visible. "Batal []" shows that binding
        // hides the button again, and the following code 1 shows it once more with the schedule
        // text.
        assertEquals(List.of("selesai [Lihat Nilai]", "Batal []", "diproses [Lihat Jadwal]"),
                labels(new CardAdapterSIM(list, context)));
    }
}
