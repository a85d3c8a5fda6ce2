// Stand-in for FFmpegKit (com.arthenica.ffmpegkit), not served by Maven Central: only the members this app calls.
// FFmpeg itself is a native library that cannot load on the JVM. This stand-in runs the commands it can with
// javax.sound: "-i in [-ss start] [-t duration] ... out" cuts the input, which must be audio javax.sound reads
// (PCM WAV, AIFF, AU), and writes the cut as PCM WAV (the JVM has no AAC or MP3 encoder, so -c:a / -b:a are not
// honoured), reporting its progress to the statistics callback. Any other input or command fails (return code 1);
// cancel() stops the running command (return code 255).
package com.arthenica.ffmpegkit;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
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

    public static void cancel() {
        cancelled = true;
    }

    /** The command's arguments; a double-quoted one may hold spaces. */
    private static List<String> arguments(String command) {
        List<String> args = new ArrayList<>();
        Matcher m = Pattern.compile("\"([^\"]*)\"|(\\S+)").matcher(command);
        while (m.find()) args.add(m.group(1) != null ? m.group(1) : m.group(2));
        return args;
    }

    private static int run(List<String> args) {
        String input = null, output = null;
        double start = 0, duration = -1;
        try {
            for (int i = 0; i < args.size(); i++) {
                String arg = args.get(i);
                if (arg.equals("-i")) input = args.get(++i);
                else if (arg.equals("-ss")) start = Double.parseDouble(args.get(++i));
                else if (arg.equals("-t")) duration = Double.parseDouble(args.get(++i));
                else if (arg.startsWith("-c") || arg.startsWith("-b")) i++;
                else if (!arg.startsWith("-")) output = arg;
            }
            if (input == null || output == null) return 1;
            try (AudioInputStream in = AudioSystem.getAudioInputStream(new File(input))) {
                AudioFormat format = in.getFormat();
                int frameSize = format.getFrameSize();
                long skip = (long) (start * format.getFrameRate()) * frameSize;
                while (skip > 0) {
                    long n = in.skip(skip);
                    if (n <= 0) return 1;
                    skip -= n;
                }
                long left = duration < 0 ? Long.MAX_VALUE : (long) (duration * format.getFrameRate()) * frameSize;
                ByteArrayOutputStream cut = new ByteArrayOutputStream();
                byte[] buffer = new byte[frameSize * 4096];
                for (int n; left > 0 && (n = in.read(buffer, 0, (int) Math.min(buffer.length, left))) > 0; left -= n) {
                    if (cancelled) return 255;
                    cut.write(buffer, 0, n);
                    FFmpegKitConfig.report(new Statistics(cut.size() / frameSize / format.getFrameRate() * 1000));
                }
                byte[] pcm = cut.toByteArray();
                AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(pcm), format, pcm.length / frameSize),
                        AudioFileFormat.Type.WAVE, new File(output));
            }
            return 0;
        } catch (Exception e) {
            return 1;
        }
    }
}
