// Stand-in for SVGAPlayer's SVGAVideoEntity (the renderer is not served here): a found animation, nothing decoded.
package com.opensource.svgaplayer;

/**
 * Carries no size, frame rate or sprites, unlike SVGAPlayer's entity.
 */
public class SVGAVideoEntity {
    SVGAVideoEntity() {}
}
