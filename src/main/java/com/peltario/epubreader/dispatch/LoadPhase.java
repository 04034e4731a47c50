package com.peltario.epubreader.dispatch;

/** Where loading a resource stands: started, its text read, done. */
public enum LoadPhase {
    START, PHASE_TEXT, DONE
}
