/*
 * Stand-in for the EChat SDK's voice recorder listener (no registry serves the SDK; its short
 * method names are the ones the SDK's callers use): a()..f() recorder state changes, a(int) the
 * seconds left before the time limit, a(Uri, int) the finished file and its length in seconds,
 * b(int) an error code.
 */
package com.echat.audio;

import android.net.Uri;

public interface IAudioRecordListener {
    void a();

    void b();

    void c();

    void d();

    void e();

    void f();

    void a(int second);

    void a(Uri path, int second);

    void b(int code);
}
