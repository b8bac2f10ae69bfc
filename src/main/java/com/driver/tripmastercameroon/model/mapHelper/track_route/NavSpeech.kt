/*
 * A single shared object that wraps Android TextToSpeech to speak navigation prompts. The
 * constructor creates the engine once on the Controller instance, choosing the Google TTS package
 * when the package manager finds it. onInit then sets the language from the saved preference and
 * installs a progress listener that keeps isPlaying in step with each utterance. play works out
 * from the distance to the maneuver whether to speak and builds the sentence, while
 * convertToSpeechOnce speaks free text unless it matches the previous text. Both paths flush any
 * queued speech, and both stay silent while isVoiceNavEnabled is false.
 */
package com.driver.tripmastercameroon.model.mapHelper.track_route

import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.util.Log

import com.driver.tripmastercameroon.app.Controller
import com.driver.tripmastercameroon.model.mapHelper.Step
import com.driver.tripmastercameroon.utils.Localizer

import java.util.Locale

class NavSpeech private constructor() : TextToSpeech.OnInitListener {

    var textToSpeech: TextToSpeech? = null
    /**
     * The last raw maneuver text, without the distance suffix, that play spoke; a call with the
     * same text stays silent.
     */
    var messageSpeaked: String = ""
    /**
     * The last text passed to convertToSpeechOnce, compared ignoring case; it is separate from
     * messageSpeaked.
     */
    var messageSpeakedOnce: String = ""
    /**
     * The distance at which play last spoke.
     */
    var distanceSpeaked: Float = 0f
    var isPlaying: Boolean = false
    /**
     * True once the under-50 m repeat has fired for the current approach; it resets when a call
     * comes in with a distance of 50 or more.
     */
    var isplayed: Boolean = false
    var isVoiceNavEnabled: Boolean = true

    init {
        if (textToSpeech == null) {

            // With a null engine name TextToSpeech falls back to the device's default engine.
            var googleTtsInstalled = isPackageInstalled(googleTtsEngine)
            textToSpeech =
                TextToSpeech(
                    Controller.getInstance(),
                    this,
                    if (googleTtsInstalled) googleTtsEngine else null
                )
        }
    }

    companion object {
        const val googleTtsEngine = "com.google.android.tts"

        @Volatile
        private var instance: NavSpeech? = null
        fun getInstance(): NavSpeech =
            instance ?: synchronized(this) {
                instance ?: NavSpeech().also { instance = it }
            }

        /**
         * getPackageInfoCompat throws when the package is missing, and the catch turns that into
         * false.
         */
        private fun isPackageInstalled(packageName: String?): Boolean {
            try {
                val packageManager = Controller.getInstance().packageManager
                if (packageName != null) {
                    packageManager.getPackageInfoCompat(packageName, 0)
                }
                return true
            } catch (e: Exception) {
                return false
            }
        }
    }

    fun play(
        msg: String,
        currentMsg: String,
        nextMsdg: String,
        currentDict: Step,
        nextDict: Step?,
        distance: Float,
        distanceTStart: Float,
    ) {
        // Sentences are built from localized strings: k_nav_in followed by the whole number and
        // then k_nav_meters or k_nav_kilo_meters.
        if (!isVoiceNavEnabled)
            return

        var msgTemp = msg
        if (distance > 0f) {
            // Kilometres are cut to a whole number, so 2600 becomes "2" kilometres.
            msgTemp = if (distance < 1000) {
                msg + " ${Localizer.getLocalizerString("k_nav_in")} ${distance.toInt()} ${
                    Localizer.getLocalizerString(
                        "k_nav_meters"
                    )
                }"
            } else {
                msg + " ${Localizer.getLocalizerString("k_nav_in")} ${(distance / 1000).toInt()} ${
                    Localizer.getLocalizerString(
                        "k_nav_kilo_meters"
                    )
                }"
            }
        }


        // Only two windows speak: under 200 m, and 1000 m or more while distanceTStart is at least
        // 500. From 200 to 999 m nothing is said. A distance of 0 or less still falls into the
        // under-200 branch and is spoken as a metre count.
        if (distance < 1000) {
            if (distance < 200) {
                msgTemp =
                    msg + " ${Localizer.getLocalizerString("k_nav_in")} ${distance.toInt()} ${
                        Localizer.getLocalizerString(
                            "k_nav_meters"
                        )
                    }"
            } else {
                return
            }
        } else {
            if (distanceTStart < 500)
                return
        }

        // The first call under 50 m clears messageSpeaked, so the same maneuver is spoken once
        // more. For example, "Turn left" said at 150 m is said again at 40 m, and later calls
        // under 50 m stay silent.
        if (distance < 50) {
            msgTemp = msg + " ${Localizer.getLocalizerString("k_nav_in")} ${distance.toInt()} ${
                Localizer.getLocalizerString(
                    "k_nav_meters"
                )
            }"

            if (!isplayed) {
                isplayed = true
                messageSpeaked = ""
            }
        } else {
            isplayed = false
        }
        // Repeats are checked against the raw msg, not msgTemp, so a change in distance alone does
        // not start new speech.
        if (messageSpeaked == msg)
            return
        messageSpeaked = msg
        distanceSpeaked = distance

        convertToSpeech(msgTemp, "maneuver-new")

        // Set before the engine reports onStart; the listener clears it when the utterance is
        // done, fails or stops.
        isPlaying = true
    }

    private fun convertToSpeech(text: String, utteranceId: String) {
        if (!isVoiceNavEnabled)
            return

        if (text.isEmpty())
            return

        Log.d("NavSpeech", "convertToSpeech: text: $text")

        val params = Bundle()
        // Maneuver prompts go to the alarm audio stream, and QUEUE_FLUSH drops whatever the engine
        // was about to say.
        params.putInt(TextToSpeech.Engine.KEY_PARAM_STREAM, AudioManager.STREAM_ALARM)
        textToSpeech?.speak(text, TextToSpeech.QUEUE_FLUSH, params, utteranceId)
    }

    fun convertToSpeechOnce(text: String, utteranceId: String) {
        if (!isVoiceNavEnabled)
            return

        if (text.isEmpty() || text.equals(messageSpeakedOnce, true))
            return
        messageSpeakedOnce = text

        // Unlike convertToSpeech, no params bundle is passed, so this speech plays on the engine's
        // default stream.
        textToSpeech?.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId)
    }

    override fun onInit(status: Int) {

        Log.d("NavSpeech", "onInit: status: $status")

        if (status == TextToSpeech.SUCCESS) {
            // "en" maps to Locale.US, "fr" to Locale.FRANCE, and any other code is used as a bare
            // language Locale.
            val selLang = Controller.getInstance().pref.getSelectedLanguage("en")
            var locale = Locale(selLang)
            var languageStatus: Int? = textToSpeech?.setLanguage(
                if (selLang == "en") Locale.US else if (selLang == "fr") Locale.FRANCE else locale
            )
            // A language that is missing or not supported is only logged; no other locale is tried
            // here.
            if (languageStatus == TextToSpeech.LANG_MISSING_DATA || languageStatus == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("NavSpeech", "Language specified NOT SUPPORTED")
            }
            // The engine calls these methods as utterances progress; only the start, done, error
            // and stop callbacks change isPlaying.
            textToSpeech?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                override fun onStart(utteranceId: String) {
                    Log.d("NavSpeech", "onStart: utteranceId: $utteranceId")
                    isPlaying = true
                }

                override fun onDone(utteranceId: String) {
                    Log.d("NavSpeech", "onDone: utteranceId: $utteranceId")
                    isPlaying = false
                }

                override fun onError(utteranceId: String) {
                    Log.d("NavSpeech", "onError: utteranceId: $utteranceId")
                    isPlaying = false
                }

                override fun onError(utteranceId: String?, errorCode: Int) {
                    super.onError(utteranceId, errorCode)
                    Log.d("NavSpeech", "onError: errorCode: $errorCode, utteranceId: $utteranceId")
                    isPlaying = false

                }

                override fun onStop(utteranceId: String?, interrupted: Boolean) {
                    super.onStop(utteranceId, interrupted)
                    Log.d("NavSpeech", "onError: interrupted: $interrupted, utteranceId: $utteranceId")
                    isPlaying = false
                }

                override fun onBeginSynthesis(
                    utteranceId: String?,
                    sampleRateInHz: Int,
                    audioFormat: Int,
                    channelCount: Int,
                ) {
                    super.onBeginSynthesis(utteranceId, sampleRateInHz, audioFormat, channelCount)
                    Log.d(
                        "NavSpeech",
                        "onBeginSynthesis: utteranceId = $utteranceId, sampleRateInHz = $sampleRateInHz, audioFormat = $audioFormat, channelCount = $channelCount"
                    )
                }

                override fun onAudioAvailable(utteranceId: String?, audio: ByteArray?) {
                    super.onAudioAvailable(utteranceId, audio)
                }

                override fun onRangeStart(utteranceId: String?, start: Int, end: Int, frame: Int) {
                    super.onRangeStart(utteranceId, start, end, frame)
                }
            })
        } else {
            Log.e("NavSpeech", "Initialization Failed status: $status")
        }
    }

    /**
     * Calls stop(), which silences current and queued speech; the engine object is kept, so later
     * calls to play can still speak.
     */
    fun stopAndShutdownTextToSpeech() {
        textToSpeech?.let {
            Log.d("NavSpeech", "stopAndShutdownTextToSpeech")
            it.stop()
        }
    }
}
