package com.velradex.core.data;

import java.util.HashMap;

/**
 * Request parameters: any value (strings, numbers) under its parameter name.
 */
public class ParmsMap extends HashMap<String, Object> {
}
