// Stand-in for FFmpegKit (com.arthenica.ffmpegkit), not served by Maven Central: only the members this app calls.
// FFmpeg itself is a native library that cannot load on the JVM. This stand-in runs the commands it can with
// javax.sound, on audio javax.sound reads (PCM WAV, AIFF, AU): "-i in [-ss start] [-t duration] [-af filters]
// [-ar rate] [-ac channels] ... out" cuts the input, runs the filters volume=, afade= and pan= over it, converts
// the rate and channels and writes PCM: AIFF or AU for an .aif/.aiff/.au output, else WAV (the JVM has no AAC, MP3
// or FLAC encoder, so -c:a / -b:a are not honoured). Several inputs with a concat filter (-filter_complex) are
// joined, each in the first one's format. Its progress goes to the statistics callback. Any other input, filter
// or command fails (return code 1); cancel() stops the running command (return code 255).
package com.arthenica.ffmpegkit;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

public class FFmpegKit {
    private static volatile boolean cancelled;

    public interface FFmpegSessionCompleteCallback {
        void apply(Session session);
    }

    public static Session executeAsync(String command, FFmpegSessionCompleteCallback completeCallback) {
        cancelled = false;
        Session session = new Session();
        new Thread(() -> {
            session.setReturnCode(new ReturnCode(run(arguments(command))));
            completeCallback.apply(session);
        }).start();
        return session;
    }

    /**
     * Unlike FFmpegKit, which stops every running session, this flag is read only while inputs are
     * decoded; a command already filtering or writing ends with its own code.
     */
    public static void cancel() {
        cancelled = true;
    }

    /** The command's arguments; a double-quoted one may hold spaces. */
    private static List<String> arguments(String command) {
        List<String> args = new ArrayList<>();
        // Only double quotes group words here; FFmpegKit also groups single-quoted arguments.
        Matcher m = Pattern.compile("\"([^\"]*)\"|(\\S+)").matcher(command);
        while (m.find()) args.add(m.group(1) != null ? m.group(1) : m.group(2));
        return args;
    }

    private static int run(List<String> args) {
        List<String> inputs = new ArrayList<>();
        String output = null, filters = null, graph = null;
        double start = 0, duration = -1;
        float rate = 0;
        int channels = 0;
        try {
            for (int i = 0; i < args.size(); i++) {
                String arg = args.get(i);
                if (arg.equals("-i")) inputs.add(args.get(++i));
                else if (arg.equals("-ss")) start = Double.parseDouble(args.get(++i));
                else if (arg.equals("-t")) duration = Double.parseDouble(args.get(++i));
                else if (arg.equals("-ar")) rate = Float.parseFloat(args.get(++i));
                else if (arg.equals("-ac")) channels = Integer.parseInt(args.get(++i));
                else if (arg.equals("-af")) filters = args.get(++i);
                else if (arg.equals("-filter_complex")) graph = args.get(++i);
                else if (arg.startsWith("-c") || arg.startsWith("-b")) i++;
                else if (!arg.startsWith("-")) output = arg;
            }
            if (inputs.isEmpty() || output == null || inputs.size() > 1 && (graph == null || !graph.contains("concat="))) return 1;
            // every input as 16 bit PCM in the first one's rate and channels
            AudioFormat format = null;
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            for (String input : inputs) {
                try (AudioInputStream in = AudioSystem.getAudioInputStream(new File(input))) {
                    if (format == null) format = new AudioFormat(in.getFormat().getSampleRate(), 16, in.getFormat().getChannels(), true, false);
                    AudioInputStream pcm = AudioSystem.getAudioInputStream(format, in);
                    byte[] buffer = new byte[format.getFrameSize() * 4096];
                    for (int n; (n = pcm.read(buffer)) > 0; ) {
                        if (cancelled) return 255;
                        all.write(buffer, 0, n);
                        FFmpegKitConfig.report(new Statistics(all.size() / format.getFrameSize() / format.getFrameRate() * 1000));
                    }
                }
            }
            int frames = all.size() / format.getFrameSize();
            int from = (int) Math.min(frames, Math.round(start * format.getFrameRate()));
            int to = duration < 0 ? frames : (int) Math.min(frames, from + Math.round(duration * format.getFrameRate()));
            float[][] samples = samples(all.toByteArray(), format.getChannels(), from, to);
            if (filters != null) samples = filter(samples, format.getFrameRate(), filters);
            if (samples == null) return 1;
            byte[] pcm = pcm(samples);
            format = new AudioFormat(format.getSampleRate(), 16, samples.length, true, false);
            AudioInputStream out = new AudioInputStream(new ByteArrayInputStream(pcm), format, pcm.length / format.getFrameSize());
            if (rate > 0 || channels > 0) {
                out = AudioSystem.getAudioInputStream(new AudioFormat(rate > 0 ? rate : format.getSampleRate(), 16,
                        channels > 0 ? channels : format.getChannels(), true, false), out);
            }
            String name = output.toLowerCase();
            AudioSystem.write(out, name.endsWith(".aif") || name.endsWith(".aiff") ? AudioFileFormat.Type.AIFF
                    : name.endsWith(".au") ? AudioFileFormat.Type.AU : AudioFileFormat.Type.WAVE, new File(output));
            return 0;
        } catch (Exception e) {
            return 1;
        }
    }

    /** The frames from..to of 16 bit little-endian PCM, one array per channel. */
    private static float[][] samples(byte[] pcm, int channels, int from, int to) {
        float[][] samples = new float[channels][to - from];
        for (int f = from; f < to; f++) {
            for (int c = 0; c < channels; c++) {
                int i = (f * channels + c) * 2;
                samples[c][f - from] = (short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8));
            }
        }
        return samples;
    }

    private static byte[] pcm(float[][] samples) {
        int channels = samples.length, frames = channels == 0 ? 0 : samples[0].length;
        byte[] pcm = new byte[frames * channels * 2];
        for (int f = 0; f < frames; f++) {
            for (int c = 0; c < channels; c++) {
                int v = (int) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, Math.round(samples[c][f])));
                pcm[(f * channels + c) * 2] = (byte) v;
                pcm[(f * channels + c) * 2 + 1] = (byte) (v >> 8);
            }
        }
        return pcm;
    }

    /**
     * The filter chain "a=..,b=..": volume=GAIN, afade=t=in|out:st=SECONDS:d=SECONDS, pan=LAYOUT|c0=EXPR|c1=EXPR
     * (EXPR: channels added or taken away, each with an optional GAIN*). Null for another filter.
     */
    private static float[][] filter(float[][] samples, float rate, String chain) {
        for (String filter : chain.split(",")) {
            String name = filter.substring(0, filter.indexOf('=')), value = filter.substring(filter.indexOf('=') + 1);
            int frames = samples[0].length;
            if (name.equals("volume")) {
                double gain = Double.parseDouble(value);
                for (float[] channel : samples) for (int f = 0; f < frames; f++) channel[f] *= gain;
            } else if (name.equals("afade")) {
                Map<String, String> options = new HashMap<>();
                for (String option : value.split(":")) options.put(option.split("=")[0], option.split("=")[1]);
                double begin = Double.parseDouble(options.getOrDefault("st", "0")) * rate;
                double length = Math.max(1, Double.parseDouble(options.getOrDefault("d", "1")) * rate);
                boolean in = options.getOrDefault("t", "in").equals("in");
                for (int f = 0; f < frames; f++) {
                    double gain = Math.max(0, Math.min(1, (f - begin) / length));
                    for (float[] channel : samples) channel[f] *= in ? gain : 1 - gain;
                }
            } else if (name.equals("pan")) {
                String[] outputs = value.split("\\|");
                float[][] mixed = new float[outputs.length - 1][frames];
                for (int o = 1; o < outputs.length; o++) {
                    Matcher term = Pattern.compile("([+-]?)(?:([\\d.]+)\\*)?c(\\d+)").matcher(outputs[o].split("=")[1]);
                    while (term.find()) {
                        double gain = (term.group(1).equals("-") ? -1 : 1) * (term.group(2) == null ? 1 : Double.parseDouble(term.group(2)));
                        float[] channel = samples[Integer.parseInt(term.group(3))];
                        for (int f = 0; f < frames; f++) mixed[o - 1][f] += gain * channel[f];
                    }
                }
                samples = mixed;
            } else {
                return null;
            }
        }
        return samples;
    }
}
