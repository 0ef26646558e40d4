/*
 * Contract for a named capture that is started and later stopped.
 */
package me.coder.recordplugin.recording;

public interface Recording {
    void start();
    void stop();
    String getName();
}
