/*
 * Stand-in for com.bykv.vk.openvk.ComplianceInfo of the bykv "openvk" ad SDK, which cannot be had
 * here: the developer facts that an app-download ad must show.
 */
package com.bykv.vk.openvk;

public interface ComplianceInfo {
    String getDeveloperName();
}
