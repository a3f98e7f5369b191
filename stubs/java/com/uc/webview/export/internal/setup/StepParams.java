/*
 * Plain stand-in for the UC webview kernel internals (com.uc.webview.export.internal, a native
 * browser kernel; not served here), for the local setup/KernelSetupTask.java: the parameters a setup step is created with.
 */
package com.uc.webview.export.internal.setup;

public class StepParams {
}
