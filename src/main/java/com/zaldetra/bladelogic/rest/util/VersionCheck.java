/*
 * Spring AOP aspect that runs before any method annotated with SinceVersion. It compares the
 * annotation's dotted version with the running application server's version, which is parsed once
 * into a static integer list. If the server is older, it answers with HTTP 501.
 */
package com.zaldetra.bladelogic.rest.util;

import com.bladelogic.om.infra.shared.comm.Version;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Component;
import org.springframework.web.server.ResponseStatusException;

@Aspect
@Component
public class VersionCheck {
	public static final String versionPattern = "(\\d+)(\\.(\\d+)(\\.(\\d+)(\\.(\\d+))*)*)*";
	public static List<Integer> currentVersion = parseVersion(Version.getInstance().getStrVersion());
	static {
		for(Integer vnumber:currentVersion)
		{
			if(vnumber == null)
			{
				vnumber=0;
			}
		}
	}

	// Rejects calls to methods annotated with a version newer than the running application server
	@Before(value = "@annotation(SinceVersion)", argNames = "SinceVersion")
	public Object checkSinceVersion(JoinPoint thisJoinPoint, SinceVersion versioninfo) throws Throwable {
		if (!isGreaterThan(parseVersion(versioninfo.value()))) {
			throw new ResponseStatusException(HttpStatus.NOT_IMPLEMENTED,
					"Not supported for current application server version : "+Version.getInstance().getStrVersion());
		}
		return thisJoinPoint;
	}

	/**
	 * Compares the versions component by component from the left, and the first differing
	 * component decides; equal versions pass. For example, required 8.9.2 against current 8.9
	 * compares 8=8, then 9=9, then 2>0, so the result is false.
	 */
	private static boolean isGreaterThan(List<Integer> requiredVersion) {
		boolean isGreater = true;
		for (int i = 0; i < requiredVersion.size(); i++) {
			if (requiredVersion.get(i) == null) {
				return isGreater;
			}
			// Missing components of the current version count as 0
			int current = i < currentVersion.size() && currentVersion.get(i) != null ? currentVersion.get(i) : 0;
			if (requiredVersion.get(i) > current) {
				return false;
			}
			if (requiredVersion.get(i) < current) {
				return isGreater;
			}
		}
		return isGreater;
	}

	/**
	 * Splits on literal dots and converts each piece to an Integer, so "8.9.2" gives [8, 9, 2]. A
	 * non-numeric piece throws NumberFormatException.
	 */
	public static List<Integer> parseVersion(String value) {
		return Stream.of(value.split("\\.")).map(elem -> new Integer(elem)).collect(Collectors.toList());
	}
}
