/*
 * Declares an empty public class with no fields or methods.
 */
package za.co.garvevan.spec.integration.parser;

public class ProductFactoryTest {
}
