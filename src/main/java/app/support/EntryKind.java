package app.support;

/**
 * The kinds of an ELF file's sections that ArchiveReader reads (by the section's type, {@link ArchiveHeader#flags}):
 * the symbol table (SHT_SYMTAB, 2), the dynamic symbol table (SHT_DYNSYM, 11) and the string tables (SHT_STRTAB, 3)
 * that name their symbols.
 */
public enum EntryKind {
    PRIMARY_INDEX, SECONDARY_INDEX, NAME_TABLE, OTHER;

    public static EntryKind select(int type) {
        switch (type) {
            case 2:
                return PRIMARY_INDEX;
            case 11:
                return SECONDARY_INDEX;
            case 3:
                return NAME_TABLE;
            default:
                return OTHER;
        }
    }
}
