/*
 * Binds RecordFragment's five recorder views and wires the delete and play buttons to
 * onDeleteVoice and onPlayVoice, then undoes all of it in unbind. The hold-to-record button gets
 * no listener here; the fragment sets its touch listener itself. Clicks are debounced: a tap that
 * arrives before the previous click's reset has run on the main thread is ignored rather than
 * calling the method twice.
 */
package com.soldemex.trafficsound.frag;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class RecordFragment_ViewBinding implements Unbinder {
    private RecordFragment target;

    private View view;
    private View view2;

    /**
     * target is final because the anonymous click listeners capture it.
     */
    public RecordFragment_ViewBinding(final RecordFragment target, View source) {
        this.target = target;

        target.voiceRecord = Utils.findRequiredViewAsType(source, R.id.voice_record, "field 'voiceRecord'", ImageView.class);
        target.voicePanel = Utils.findRequiredViewAsType(source, R.id.voice_panel, "field 'voicePanel'", LinearLayout.class);
        target.flVoiceLenPanel = Utils.findRequiredViewAsType(source, R.id.fl_voice_len_panel, "field 'flVoiceLenPanel'", FrameLayout.class);
        target.voiceRecordPanel = Utils.findRequiredViewAsType(source, R.id.voice_record_panel, "field 'voiceRecordPanel'", FrameLayout.class);
        target.ivVoicePlay = Utils.findRequiredViewAsType(source, R.id.iv_voice_play, "field 'ivVoicePlay'", ImageView.class);
        // view2 holds the delete button and view the play button; unbind must clear both
        // listeners.
        view2 = Utils.findRequiredView(source, R.id.iv_delete_voice, "method 'onDeleteVoice'");
        view2.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteVoice();
            }
        });
        view = Utils.findRequiredView(source, R.id.voice_play, "method 'onPlayVoice'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPlayVoice();
            }
        });
    }

    @Override
    public void unbind() {
        RecordFragment target = this.target;
        // Throws on a second call; target is nulled below to mark the bindings cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.voiceRecord = null;
        target.voicePanel = null;
        target.flVoiceLenPanel = null;
        target.voiceRecordPanel = null;
        target.ivVoicePlay = null;

        view2.setOnClickListener(null);
        view2 = null;
        view.setOnClickListener(null);
        view = null;
    }
}
