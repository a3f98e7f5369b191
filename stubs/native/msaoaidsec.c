/* Stand-in for libmsaoaidsec.so, the native part of the MSA OAID device-id SDK, which is not to be had.
 * It exports nothing: ApplicationEntrance's System.loadLibrary("msaoaidsec") loads it as written. */
int msaoaidsec_stand_in = 0;
