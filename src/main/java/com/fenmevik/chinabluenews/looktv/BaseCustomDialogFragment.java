/*
 * A Fragment base that acts like a dialog drawn inside its host. The subclass layout is inflated
 * hidden, and show and dismiss switch its visibility and play an enter or exit animation.
 * Subclasses supply the layout through getLayoutId. Both show and dismiss do nothing until the
 * fragment's view exists.
 */
package com.fenmevik.chinabluenews.looktv;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.utils.Utils;
import com.soldemex.trafficsound.R;

public abstract class BaseCustomDialogFragment extends Fragment {

    /**
     * Animation resource ids; a value of -1 turns the matching animation off.
     */
    int inAnimation=R.anim.anim_bottom_in;
    int outAnimation=R.anim.anim_bottom_out;
    /**
     * Set once onViewCreated has run, so callers can tell that the view exists.
     */
    public boolean isViewCreated;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // ARouter injection runs before inflation; ButterKnife binds the fields once the view
        // exists.
        ARouter.getInstance().inject(this);
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        Utils.setGrayModel(view);
        // The view starts hidden, so the first show switches it on and plays the enter animation.
        view.setVisibility(View.GONE);
        return view;
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
    }

    public void show(){
        // Does nothing if the fragment is detached, its activity is missing or destroyed, or there
        // is no view. An already visible view returns early, so the enter animation is not
        // replayed.
        if(!isDetached()&&getActivity()!=null&&!getActivity().isDestroyed() && getView()!=null){
            if(getView().getVisibility() == View.VISIBLE) return;
            getView().setVisibility(View.VISIBLE);
            if(inAnimation!=-1){
                getView().startAnimation(AnimationUtils.loadAnimation(getContext(),inAnimation));
            }
        }
    }

    public void dismiss(){
        if(!isDetached()&&getActivity()!=null && !getActivity().isDestroyed()&&getView()!=null){
            // Returns early when the view is not visible, so repeated dismiss calls hide it and
            // animate only once.
            if(getView().getVisibility() != View.VISIBLE) return;
            getView().setVisibility(View.GONE);
            if(outAnimation!=-1){
                getView().startAnimation(AnimationUtils.loadAnimation(getContext(), outAnimation));
            }
        }
    }

    /**
     * Takes effect on the next show or dismiss; pass -1 for either to skip that animation.
     */
    public void setInOutAnimation(int in, int out){
        this.inAnimation = in;
        this.outAnimation = out;
    }

    public boolean isShowing(){
        return getView()!=null && getView().getVisibility() == View.VISIBLE;
    }


    public abstract int getLayoutId();


}
