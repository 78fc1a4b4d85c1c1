package com.fenmevik.chinabluenews.ai;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * Speech to text for the voice input of the AI assistant and the search: while a dialog runs the
 * recognised text is reported as it grows (onLoadContent), then once more when it is final
 * (onLoadContentComplete). Uses the device's speech recogniser, in Chinese.
 */
public class ALiVoiceUtils {
    private final AppCompatActivity mActivity;
    private SpeechRecognizer mRecognizer;
    private OnAliVoiceListener mListener;

    public ALiVoiceUtils(AppCompatActivity activity) {
        mActivity = activity;
    }

    public void setOnAliVoiceListener(OnAliVoiceListener listener) {
        mListener = listener;
    }

    /** Opens the app's settings, where the microphone permission can be granted. */
    public void goVoiceSetting(AppCompatActivity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /** Prepares the recogniser (when the host becomes visible). */
    public void onStart() {
        if (mRecognizer != null || mActivity == null) return;
        if (!SpeechRecognizer.isRecognitionAvailable(mActivity)) {
            if (mListener != null) mListener.initError();
            return;
        }
        mRecognizer = SpeechRecognizer.createSpeechRecognizer(mActivity);
        mRecognizer.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onPartialResults(Bundle partialResults) {
                String text = firstResult(partialResults);
                if (text != null && mListener != null) mListener.onLoadContent(text);
            }

            @Override
            public void onResults(Bundle results) {
                String text = firstResult(results);
                if (mListener != null) {
                    if (text != null) mListener.onLoadContent(text);
                    mListener.onLoadContentComplete();
                }
            }

            @Override
            public void onError(int error) {
                if (mListener != null) mListener.onLoadContentComplete();
            }

            @Override
            public void onReadyForSpeech(Bundle params) {
            }

            @Override
            public void onBeginningOfSpeech() {
            }

            @Override
            public void onRmsChanged(float rmsdB) {
            }

            @Override
            public void onBufferReceived(byte[] buffer) {
            }

            @Override
            public void onEndOfSpeech() {
            }

            @Override
            public void onEvent(int eventType, Bundle params) {
            }
        });
    }

    private static String firstResult(Bundle results) {
        ArrayList<String> texts = results == null ? null : results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        return texts == null || texts.isEmpty() ? null : texts.get(0);
    }

    /** Releases the recogniser (when the host is hidden). */
    public void onStop() {
        if (mRecognizer != null) {
            mRecognizer.destroy();
            mRecognizer = null;
        }
    }

    /** Starts listening. */
    public void startDialog() {
        onStart();
        if (mRecognizer == null) return;
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "zh-CN");
        intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
        mRecognizer.startListening(intent);
    }

    /** Stops listening; the final text still arrives. */
    public void stopDialog() {
        stopDialog(true);
    }

    /**
     * @param keepResult true to stop and still get the final text, false to drop what was said
     */
    public void stopDialog(boolean keepResult) {
        if (mRecognizer == null) return;
        if (keepResult) {
            mRecognizer.stopListening();
        } else {
            mRecognizer.cancel();
        }
    }

    public interface OnAliVoiceListener {
        void onLoadContent(String content);

        void onLoadContentComplete();

        void initError();
    }
}
