/*
 * Decides whether a TLS peer certificate covers a host name, for use as a hostname verifier.
 * verify takes the first peer certificate from the session and passes it to verifyCertificate.
 * verifyCertificate sends IP-literal hosts to matchIpAddress and all other hosts to matchDnsName.
 * Both read subject alternative names of one type through getSubjectAltNames, and DNS names are
 * then tested with matchHostPattern, which allows a single leading wildcard label. The class has
 * no fields besides INSTANCE.
 */
package com.baidu;

import okhttp3.internal.Util;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

public final class CertHostnameVerifier implements HostnameVerifier {
	public static final CertHostnameVerifier INSTANCE = new CertHostnameVerifier();

	public boolean verifyCertificate(String host, X509Certificate cert) {
	      return Util.verifyAsIpAddress(host) ? this.matchIpAddress(host, cert) : this.matchDnsName(host, cert);
	   }
   
   public final boolean matchDnsName(String host, X509Certificate cert) {
      // Lowercasing the host here pairs with the pattern lowercasing in matchHostPattern, so the
      // DNS comparison ignores case on both sides.
      host = host.toLowerCase(Locale.US);
      // subject alternative name type 2: dNSName
      for (String pattern : getSubjectAltNames(cert, 2)) {
         if (this.matchHostPattern(host, pattern)) {
            return true;
         }
      }

      return false;
   }

   public final boolean matchIpAddress(String host, X509Certificate cert) {
	   // subject alternative name type 7: iPAddress
	   List<String> ipAddresses = getSubjectAltNames(cert, 7);
	      int i = 0;

	      for (int size = ipAddresses.size(); i < size; ++i) {
	         // IP entries are compared as plain strings, ignoring case, so the host must be
	         // written exactly as the certificate entry is.
	         if (host.equalsIgnoreCase(ipAddresses.get(i))) {
	            return true;
	         }
	      }

      return false;
   }

   @Override
   public boolean verify(String host, SSLSession session) {
      // Any SSLException from reading the peer certificates, such as a peer that was never
      // verified, is swallowed and reported as a mismatch.
      try {
         return this.verifyCertificate(host, ((X509Certificate)session.getPeerCertificates()[0]));
      }
      catch (SSLException e) {
      }
      
      return false;
   }

   /**
    * IP addresses come first, then DNS names, and the list is sized up front to hold both.
    */
   public static List<String> getSubjectNames(X509Certificate cert) {
      List<String> ipAddresses = getSubjectAltNames(cert, 7);
      List<String> dnsNames = getSubjectAltNames(cert, 2);
      List<String> result = new ArrayList<>(ipAddresses.size() + dnsNames.size());
      result.addAll(ipAddresses);
      result.addAll(dnsNames);
      return result;
   }

   /**
    * Collects the string value of every alternative name whose type tag equals type, and skips
    * entries shorter than two elements or with a null tag or value. When the extension is absent
    * or fails to parse, the result is an immutable empty list, so callers must not add to it.
    */
   public static List<String> getSubjectAltNames(X509Certificate certificate, int type) {
      List<String> result = new ArrayList<>();

      try {
         Collection<List<?>> subjectAltNames = certificate.getSubjectAlternativeNames();
         if(subjectAltNames == null) {
            return Collections.emptyList();
         }
         for (List<?> altName : subjectAltNames) {
            if (altName != null && altName.size() >= 2) {
               Integer altNameType = (Integer) altName.get(0);
               if (altNameType == null || altNameType.intValue() != type) {
                  continue;
               }
               String altNameData = (String) altName.get(1);
               if (altNameData != null) {
                  result.add(altNameData);
               }
            }
         }
         return result;
      } catch (CertificateParsingException e) {
         return Collections.emptyList();
      }
   }

   /**
    * Returns false for a null or empty host or pattern, for one starting with a dot, and for one
    * ending in two dots. Both then get a trailing dot, so "a.com" and "a.com." compare equal.
    */
   public boolean matchHostPattern(String host, String pattern) {
      if(host != null && host.length() != 0 && !host.startsWith(".") && !host.endsWith("..") && pattern != null && pattern.length() != 0 && !pattern.startsWith(".") && !pattern.endsWith("..")) {
         if(!host.endsWith(".")) {
            host = host + '.';
         }

         if(!pattern.endsWith(".")) {
            pattern = pattern + '.';
         }

         pattern = pattern.toLowerCase(Locale.US);
         // A pattern without a star must equal the host exactly. A star is honoured only as the
         // whole first label: the pattern must start with "*." and hold no other '*' (char code
         // 42), and any other starred pattern falls to the final false.
         if(!pattern.contains("*")) {
            return host.equals(pattern);
         } else if(pattern.startsWith("*.") && pattern.indexOf(42, 1) == -1) {
            // If the host is shorter than the pattern, the star would cover less than one
            // character. A bare "*." pattern, from "*" or "*.", matches nothing.
            if(host.length() < pattern.length()) {
               return false;
            } else if("*.".equals(pattern)) {
               return false;
            } else {
               pattern = pattern.substring(1);
               if(!host.endsWith(pattern)) {
                  return false;
               } else {
                  // the wildcard may only cover a single label
                  int suffixStartIndexInHost = host.length() - pattern.length();
                  return suffixStartIndexInHost <= 0 || host.lastIndexOf(46, suffixStartIndexInHost - 1) == -1;
               }
            }
         } else {
            return false;
         }
      } else {
         return false;
      }
   }
}
