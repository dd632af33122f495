/*
 * Serves configuration data to REST callers: an empty patch filter response, the JVM's time zone
 * list, the server version string, and the notice-and-consent banner settings. It also returns the
 * caller's session ID, encrypted with an RSA public key that the caller supplies. Each method
 * works on its own; only the session method reads the Spring Security context.
 */
package com.zaldetra.bladelogic.rest.service;

import com.bladelogic.om.infra.app.bladmin.BlAdminException;
import com.bladelogic.om.infra.app.bladmin.StorageDBUtil;
import com.bladelogic.om.infra.app.service.ServiceManager;
import com.bladelogic.om.infra.mfw.fw.BlManager;
import com.bladelogic.om.infra.shared.comm.Version;
import com.zaldetra.bladelogic.rest.auth.BLAuthentication;
import com.zaldetra.bladelogic.rest.beans.common.AuotmationConsoleConfigurationsBean;
import com.zaldetra.bladelogic.rest.beans.common.EncryptedSessionId;
import com.zaldetra.bladelogic.rest.beans.common.IAutomationConsoleConfigurations;
import com.zaldetra.bladelogic.rest.beans.common.IEncryptedSessionId;
import com.zaldetra.bladelogic.rest.beans.common.IVersion;
import com.zaldetra.bladelogic.rest.beans.common.VersionBean;
import com.zaldetra.bladelogic.rest.beans.patchfilters.PatchFilterResponse;
import com.zaldetra.bladelogic.rest.beans.patchfilters.TimezoneBean;
import com.zaldetra.bladelogic.rest.util.RestLoggerUtil;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.TimeZone;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.apache.logging.log4j.Logger;
import org.springframework.http.HttpStatus;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.web.server.ResponseStatusException;

@Service
public class RestConfigService {

  private Logger log = RestLoggerUtil.getLogger(RestConfigService.class);

  public PatchFilterResponse getAllChannelFilters() {
    RestLoggerUtil.entryLog(log);
    // A new, empty response is returned; no filters are loaded here.
    PatchFilterResponse response = new PatchFilterResponse();
    RestLoggerUtil.exitLog(log);
    return response;
  }

  public List<TimezoneBean> fetchAllTimezones() {
    RestLoggerUtil.entryLog(log);
    List<TimezoneBean> lstBeans = new ArrayList<TimezoneBean>();

    TimeZone zone = null;
    // getAvailableIDs lists every zone ID the JVM knows. getDisplayName() with no arguments gives
    // the long standard-time name in the default locale, so zones that share a display name still
    // differ by ID.
    for (String timezone : TimeZone.getAvailableIDs()) {
      zone = TimeZone.getTimeZone(timezone);
      lstBeans.add(new TimezoneBean(timezone, zone.getDisplayName()));
    }
    RestLoggerUtil.exitLog(log);
    return lstBeans;
  }

  public IVersion getVersion() {
    IVersion version = new VersionBean(Version.getInstance().getStrVersion());
    return version;
  }

  public IAutomationConsoleConfigurations getAutomationConsoleConfiguration() {
    boolean isNoticeAndConsentBannerEnabled = false;
    // Defaults to false when the AuthServer section has no such option.
    isNoticeAndConsentBannerEnabled = ServiceManager.getInstance().getConfigurationService().getConfigOption(
        "AuthServer", "IsNoticeAndConsentBannerEnabled", false);
    String noticeAndConsentBanner;
    try {
      // The banner text is read as a stored blob keyed by the current deployment name. An admin
      // failure becomes a 500 response carrying the exception message.
      noticeAndConsentBanner = StorageDBUtil.getStorageBlobDataFromDatabase("AuthServer",
          "NoticeAndConsentBannerPathName", BlManager.getInstance().getDeploymentName());
    } catch (BlAdminException e) {
      throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage());
    }
    IAutomationConsoleConfigurations tsacConfiguration = new AuotmationConsoleConfigurationsBean();
    tsacConfiguration.setIsNoticeAndConsentBannerEnabled(isNoticeAndConsentBannerEnabled);
    tsacConfiguration.setNoticeAndConsentBanner(noticeAndConsentBanner);
    return tsacConfiguration;
  }

  public IEncryptedSessionId getEncryptedSessionId(byte[] key) throws NoSuchAlgorithmException,
  NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException,
  InvalidKeySpecException {
    // Assumes the current Authentication is a BLAuthentication. Any other type throws
    // ClassCastException, and a missing authentication makes token null, so the next line throws
    // NullPointerException.
    BLAuthentication token = (BLAuthentication) SecurityContextHolder.getContext().getAuthentication();
    String sessionId = token.getSessionResponse().getSessionID();

    KeyFactory factory = KeyFactory.getInstance("RSA");
    // The key bytes must be a DER-encoded X.509 SubjectPublicKeyInfo. Other bytes make
    // generatePublic throw InvalidKeySpecException.
    X509EncodedKeySpec encodedKeySpec = new X509EncodedKeySpec(key);
    PublicKey publicKey = factory.generatePublic(encodedKeySpec);
    Cipher cipher = null;
    // OAEP limits the plaintext to the key size minus twice the digest length minus 2. For a
    // 2048-bit key with the 16-byte MD5 digest, that is 256 − 32 − 2 = 222 bytes; a longer session
    // ID makes doFinal throw IllegalBlockSizeException.
    cipher = Cipher.getInstance("RSA/ECB/OAEPWithMD5AndMGF1Padding");
    cipher.init(Cipher.ENCRYPT_MODE, publicKey);
    IEncryptedSessionId encryptedSessionId = new EncryptedSessionId();
    // The session ID is turned into bytes with the platform default charset. The ciphertext is
    // Base64-encoded so it can travel as a string.
    encryptedSessionId.setSessionId(Base64.getEncoder().encodeToString(cipher.doFinal(sessionId.getBytes())));
    return encryptedSessionId;
  }
}
