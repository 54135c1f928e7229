package app.tuner.audio;

import android.media.AudioRecord;

import be.tarsos.dsp.io.TarsosDSPAudioFormat;
import be.tarsos.dsp.io.TarsosDSPAudioInputStream;

/**
 * The microphone as a TarsosDSP stream: 16-bit little-endian mono PCM read from an AudioRecord
 * that is recording. Closing it stops and frees the recorder.
 */
public class AudioRecordStream implements TarsosDSPAudioInputStream {
    public final AudioRecord record;
    public final TarsosDSPAudioFormat format;

    public AudioRecordStream(AudioRecord record, int sampleRate) {
        this.record = record;
        this.format = new TarsosDSPAudioFormat(sampleRate, 16, 1, true, false);
    }

    @Override
    public long skip(long bytesToSkip) {
        return 0;
    }

    @Override
    public int read(byte[] b, int off, int len) {
        return record.read(b, off, len);
    }

    @Override
    public void close() {
        record.stop();
        record.release();
    }

    @Override
    public TarsosDSPAudioFormat getFormat() {
        return format;
    }

    @Override
    public long getFrameLength() {
        return -1;
    }
}
