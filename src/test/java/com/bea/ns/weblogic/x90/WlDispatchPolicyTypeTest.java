/*
 * Checks that WlDispatchPolicyType values parse, from a string or from a validating XML stream,
 * into their text plus an optional id attribute, that a new instance sets and unsets the id, and
 * that malformed or wrongly shaped input raises XmlException.
 */
package com.bea.ns.weblogic.x90;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bea.xml.XmlException;

import java.io.StringReader;
import java.util.List;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;

import org.junit.jupiter.api.Test;

import weblogic.xml.stream.XMLInputStream;

class WlDispatchPolicyTypeTest {
    // A value of a non-document type is read from an xml-fragment element.
    private static final String XML = "<xml-fragment id='p1'>busy</xml-fragment>";

    /**
     * Wraps a StAX reader over the string in a lambda, so XMLInputStream here is a single-method
     * interface handing back that reader; the reader is created once, so each call gets the same
     * one.
     */
    private static XMLInputStream stream(String xml) throws Exception {
        XMLStreamReader reader = XMLInputFactory.newInstance().createXMLStreamReader(new StringReader(xml));
        return () -> reader;
    }

    @Test
    void parsesTextAndId() throws Exception {
        // Runs the same checks over the string parse and the validating-stream parse, so both
        // routes must agree on text and id.
        for (WlDispatchPolicyType policy : List.of(WlDispatchPolicyType.Factory.parse(XML),
                WlDispatchPolicyType.Factory.parse(WlDispatchPolicyType.Factory.newValidatingXMLInputStream(stream(XML))))) {
            assertEquals("busy", policy.getStringValue());
            assertEquals("p1", policy.getId());
            assertTrue(policy.isSetId());
        }
    }

    @Test
    void newInstanceSetsAndUnsetsId() {
        // A fresh instance has no id; unsetting restores that state, after which getId gives null
        // rather than an empty string.
        WlDispatchPolicyType policy = WlDispatchPolicyType.Factory.newInstance();
        assertFalse(policy.isSetId());
        policy.setId("p2");
        assertEquals("p2", policy.xgetId().getStringValue());
        policy.unsetId();
        assertFalse(policy.isSetId());
        assertNull(policy.getId());
    }

    @Test
    void inputNotOfTheTypeIsRefused() {
        // The element is never closed, so the text is not well-formed.
        assertThrows(XmlException.class, () -> WlDispatchPolicyType.Factory.parse("<xml-fragment>busy"));
        // Element content in a string-valued type is found by the validating stream.
        assertThrows(XmlException.class, () -> WlDispatchPolicyType.Factory.newValidatingXMLInputStream(
            stream("<xml-fragment><busy/></xml-fragment>")));
    }
}
