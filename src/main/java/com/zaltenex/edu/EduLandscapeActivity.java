package com.zaltenex.edu;

/**
 * The classroom fixed to landscape (screenOrientation in the manifest).
 */
public class EduLandscapeActivity extends EduActivity {
}
