// Stand-in for emojicon (com.simen.emojicon), which no registry here serves: only the members this app calls (by their real names), written from its callers.
package com.simen.emojicon.view;

public class EmojiconGridFragment {
    /** Implemented by the activity hosting an EmojiconsFragment. */
    public interface OnEmojiconClickedListener {
        void onEmojiconClicked(Emojicon emojicon);
    }
}
