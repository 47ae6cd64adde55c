// Stand-in for the app framework "arad" (com.beanu.arad), written from the calls the app makes.
package com.beanu.arad.utils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

public class JsonUtil {

    private static final ObjectMapper mapper = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .configure(JsonParser.Feature.ALLOW_UNQUOTED_FIELD_NAMES, true)
            .configure(JsonParser.Feature.ALLOW_SINGLE_QUOTES, true);

    public static ObjectMapper getMapper() {
        return mapper;
    }

    public static <T> T node2pojo(JsonNode node, Class<T> clazz) throws IOException {
        if (node == null) {
            return null;
        }
        return mapper.treeToValue(node, clazz);
    }

    public static <T> List<T> node2pojoList(JsonNode node, Class<T> clazz) throws IOException {
        if (node == null) {
            return null;
        }
        return mapper.readValue(mapper.treeAsTokens(node),
                mapper.getTypeFactory().constructCollectionType(List.class, clazz));
    }
}
