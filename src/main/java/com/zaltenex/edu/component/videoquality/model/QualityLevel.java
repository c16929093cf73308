/*
 * Quality levels offered for video, three in all.
 */
package com.zaltenex.edu.component.videoquality.model;

public enum QualityLevel {
    Origin, High, Stand
}
