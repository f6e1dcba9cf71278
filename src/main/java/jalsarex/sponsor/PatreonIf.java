/*
 * Type of the optional Patreon integration that SponsorMediator loads by name when it is present.
 */
package jalsarex.sponsor;

public interface PatreonIf
{
}
