// Stand-in for EpMedia (VideoHandle), a video-processing engine no registry here serves: only the members this app calls, written from its callers. No engine is bundled, so every job reports failure.
package VideoHandle;

public class EpEditor {
    /** Transcoding needs the FFmpeg engine, which is not here: the listener is told the job failed. */
    public static void exec(EpVideo epVideo, OutputOption outputOption, OnEditorListener onEditorListener) {
        onEditorListener.onFailure();
    }

    public static class OutputOption {
        public int frameRate;
        public int bitRate;

        public OutputOption(String outPath) {
        }
    }
}
