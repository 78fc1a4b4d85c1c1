/*
 * Compound view that inflates an appraisal layout holding a RecyclerView and fills it with Replay
 * rows through ReplayAdapter. The constructor binds the views first. It then passes a one-item
 * list holding a default Replay to setReplayData, so the list shows a single row until
 * setReplayData is called again.
 */
package com.soldemex.trafficsound.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.adapter.ReplayAdapter;
import com.soldemex.trafficsound.modle.Replay;

import java.util.ArrayList;
import java.util.List;

public class EsayAppraiseView extends FrameLayout {
    @BindView(R.id.replayView)
    RecyclerView replayView;
    ReplayAdapter adapter;
    List<Replay> replayList;

    public EsayAppraiseView(Context context) {
        this(context, null);
    }

    public EsayAppraiseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EsayAppraiseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.widget_appraise, this);
        // Must run before setReplayData, which reads replayView.
        ButterKnife.bind(this, this);
        replayList=new ArrayList<>();
        replayList.add(new Replay());
        setReplayData(replayList);
    }


    /**
     * Each call builds a new adapter and a new LinearLayoutManager, replacing the old ones rather
     * than updating them.
     */
    public void setReplayData(List<Replay> replayList){
         adapter=new ReplayAdapter(getContext(),replayList);
        replayView.setLayoutManager(new LinearLayoutManager(getContext()));
        replayView.setAdapter(adapter);
    }
}
