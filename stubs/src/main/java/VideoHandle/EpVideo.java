// Stand-in for EpMedia (VideoHandle), a video-processing engine no registry here serves: only the members this app calls, written from its callers. No engine is bundled, so every job reports failure.
package VideoHandle;

public class EpVideo {
    public EpVideo(String videoPath) {
    }
}
