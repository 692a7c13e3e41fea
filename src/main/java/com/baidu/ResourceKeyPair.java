/*
 * Holds a CandidateRegion, a CustomTheme and a flags byte in final fields set once by the
 * constructor.
 */
package com.baidu;

public class ResourceKeyPair
{
  public final byte flags;
  public final CandidateRegion session;
  public final CustomTheme skinKey;
  
  public ResourceKeyPair(CandidateRegion session, CustomTheme skinKey, byte flags)
  {
    this.session = session;
    this.skinKey = skinKey;
    this.flags = flags;
  }
}
